package com.dalrolio.batterymanager.mode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.Window;

import com.dalrolio.batterymanager.ProcessKiller;
import com.dalrolio.batterymanager.R;
import com.dalrolio.batterymanager.battery.BatteryInfo;
import com.dalrolio.batterymanager.modules.AirplaneSetting;
import com.dalrolio.batterymanager.modules.Brightness;
import com.dalrolio.batterymanager.modules.BluetoothSetting;
import com.dalrolio.batterymanager.modules.DataSetting;
import com.dalrolio.batterymanager.modules.GpsSetting;
import com.dalrolio.batterymanager.modules.HotspotSetting;
import com.dalrolio.batterymanager.modules.LocationSetting;
import com.dalrolio.batterymanager.modules.MobileDataSetting;
import com.dalrolio.batterymanager.modules.Module;
import com.dalrolio.batterymanager.modules.ModuleListener;
import com.dalrolio.batterymanager.modules.RingerSetting;
import com.dalrolio.batterymanager.modules.ScreenRotation;
import com.dalrolio.batterymanager.modules.SyncSetting;
import com.dalrolio.batterymanager.modules.TorchSetting;
import com.dalrolio.batterymanager.modules.VibrationSetting;
import com.dalrolio.batterymanager.modules.WifiSetting;
import com.dalrolio.batterymanager.notify.ModeNotifier;
import com.dalrolio.batterymanager.notify.ToastHelper;
import com.dalrolio.batterymanager.setting.BrightnessChangeActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Singleton that tracks thirteen listed modules plus a separate base module and reports their
 * changes. List order fixes each module's index, and index 2 is the WifiSetting.
 */
public final class ModeManager implements ModuleListener{
	Context context;
	private ArrayList modules; // parent array to hold modules
	
	private ArrayList currentStates; // stores current state of every module.
	private ArrayList savedStates; // stores a mode's saved state
	private ArrayList levels; // list that holds all levels.
	
	private ArrayList levelOffsets;
	private int currentModule; // active module
	private int moduleCount; // number of possible modules
	private SettingsHub settingsHub; // reference to parent class

	private boolean notifySuppressed; // suppresses mode-change broadcasts
	private Listener callback;
	private List entries = new LinkedList<>();

	private static ModeManager instance;
	private MobileDataSetting baseModule;
	
	/**
	 * Later calls return the first instance and ignore their arguments.
	 */
	public static ModeManager getInstance(final Context context, final SettingsHub parent) {
		if (instance == null) {
			instance = new ModeManager(context, parent);
		}
		return instance;
	}

	/**
	* Receives the mode-changed broadcasts.
	*/	
	private BroadcastReceiver modeReceiver = new ModeChangeReceiver(this);
	
	
	/**
	 * Only managed modules are switched off. Always returns true.
	 */
	public final boolean disableAll() {
		for (int i = 0; i < moduleCount; i++) {
			Module m = (Module) modules.get(i);
			if (m.isManaged()) 
				m.setState(0); // turn off
		}
		return true;
	}
	
	/**
	*	Saves current state of modules (on/off) to a file 
	*/
	
	public void saveState()
	{
		// Keys are module names. Unmanaged modules are not written, so earlier values for them
		// stay in the file. commit() writes synchronously.
		SharedPreferences sp =  context.getSharedPreferences("batteryInfoXmlName", Context.MODE_PRIVATE);
		SharedPreferences.Editor speditor = sp.edit();
		
		// savedStates keeps every module's state by index, for onModuleChanged to compare against.
		savedStates.clear();
		for (int i = 0 ; i < moduleCount; i++)
		{
			Module module = (Module) modules.get(i);
			savedStates.add(Integer.valueOf(module.getState()));
			if(module.isManaged())
			{
				speditor.putInt(module.getName(), module.getState());
			}
		}
		
		speditor.commit();		
	}
	
	/**
	*	Restores state of modules to its value when saved (on/off)
	*/
	
	public void restoreState()
	{
		// Must name the same file as saveState. A module with no stored value gets state 0, the
		// state disableAll uses for off.
		SharedPreferences sp =  context.getSharedPreferences("batteryInfoXmlName", Context.MODE_PRIVATE);
		
		for (int i = 0 ; i < moduleCount; i++)
		{
			Module module = (Module) modules.get(i);
			if(module.isManaged())
			{
				module.setState(sp.getInt(module.getName(),0));
			}
		}
	}
	
	/**
	 * Creates the modules, registers for their changes and for the mode-changed broadcast.
	 * 
	 * @param context
	 *            This parameter is the application context.
	 * @param parent
	 *            This parameter is the parent SettingsHub object.
	 */
	private ModeManager(Context context, SettingsHub parent) {
		this.context = context;
		this.settingsHub = parent;

		// Add order defines the indexes used by the state lists and by onModuleChanged.
		modules = new ArrayList();
		modules.add(new Brightness(this.context));
		modules.add(new SyncSetting(this.context));
		modules.add(new WifiSetting(this.context));
		modules.add(new GpsSetting(this.context));
		modules.add(new BluetoothSetting(this.context));
		modules.add(new DataSetting(this.context));
		modules.add(new ScreenRotation(this.context));
		modules.add(new HotspotSetting(this.context));
		modules.add(new RingerSetting(this.context));
		modules.add(new AirplaneSetting(this.context));
		modules.add(new LocationSetting(this.context));
		modules.add(new VibrationSetting(this.context));
		modules.add(new TorchSetting(this.context));

		// Counted before the base module is created, so loops over moduleCount never reach it.
		moduleCount = modules.size();
		
		// has its own callback...
		baseModule = new MobileDataSetting(this.context);
		
		savedStates = new ArrayList();
		currentStates = new ArrayList();
		levels = new ArrayList();
		levelOffsets = new ArrayList();

		// States are filled before listeners are attached, because onModuleChanged replaces
		// entries by index and needs them to exist.
		syncStates();
		registerModules();

		// The receiver is registered on the application context. The modules above were built with
		// the context as passed in.
		this.context = this.context.getApplicationContext();
		// create filter for BroadcastReceiver so that it can catch a specific
		// call from service

		IntentFilter modeFilter = new IntentFilter();
		modeFilter.addAction("com.dalrolio.batterymanager.MODEMODIFIED");
		this.context.registerReceiver(modeReceiver, modeFilter);

	}
	
	/** 
	* Returns Module object from the arraylist of Modules 
	* @param index index of the module
	*/
	
	public final Module getModule(final int index) {
		// Valid for 0 to moduleCount-1. The base module is reached only through getBaseModule.
		return (Module) modules.get(index);
	}
	
	public final MobileDataSetting getBaseModule() {
		return baseModule	;
	}

	/**
	* Returns the total number of available Modules 
	*/
	public final int getModuleCount() {
		return moduleCount;
	}

	/**
	* Returns number of active modules  
	*/
	public final int getActiveCount() {
		// Counts managed modules in the list; the base module is not included.
		int activeCounter = 0;
		for (Module m: (ArrayList<Module>)modules) {
			if (m.isManaged()) {
				activeCounter++;
			}
		}
		return activeCounter;
	}
	
	/**
	* Returns an ArrayList that holds module levels
	*/
	public final ArrayList getLevels() {
		// Returns the live list, which syncStates and onModuleChanged keep updating.
		return levels;
	}

	/**
	 * Synchronize the states and levels with the modules.
	 * If currentStates is empty, the lists are filled; else their entries are replaced.
	 */
	public final void syncStates() {
		// The first call appends one entry per module to both lists. Later calls replace entries
		// in place, so both lists hold moduleCount entries from then on.
		if (currentStates.isEmpty()) { // first time only
			for (int i = 0; i < moduleCount; i++) {
				currentStates.add(getModule(i).getState());
				levels.add(getModule(i).getLevel());
			}
		} else {
			for (int i = 0; i < moduleCount; i++) {
				currentStates.set(i, getModule(i).getState());
				levels.set(i, getModule(i).getLevel());
			}
		}
	}
	

	/**
	 * Response to any Module state changes.
	 */
	@Override
	public final void onModuleChanged(Module moduleChanged, int newState, int newLevel) {		

		// In mode 2 a base-module level of 0 calls dispatchOff; in other modes a level of 1 does.
		// Any other level calls dispatchOn.
		if (moduleChanged.equals(baseModule)) { // base module is handled separately
			if (SettingsHub.getCurrentMode() == ModeResources.toModeIndex(2)) {
				if (newLevel == 0) {
					dispatchOff();
				} else {
					dispatchOn();
				}
			} else { // default state
				if (newLevel == 1) {
					dispatchOff();
				} else {
					dispatchOn();
				}
			}			
			// 13 equals moduleCount, one past the last listed index.
			currentModule = 13; // index past the regular modules
			
		} else {
			
			// Modules are matched by identity. Levels are always recorded, states only for managed
			// modules.
			for (int i = 0; i < moduleCount; i++) {
				if (moduleChanged == modules.get(i)) {// stores the current module to an int
					currentModule = i;
					if (moduleChanged.isManaged()) {
						currentStates.set(i, newState);
					}
	
					levels.set(i, newLevel);
	
					// With no saved states there is nothing to compare against.
					if (savedStates.isEmpty())	{
						break;
					}
					// A change away from the saved state calls dispatchOff at once.
					if(!savedStates.get(i).equals(newState))
					{
						dispatchOff();
						
						moduleChanged.equals(modules.get(2));// wifi
						break;
					}
					// dispatchOn runs only when every managed module matches its saved state and
					// the base module, if managed, is on in mode 2 and off in other modes.
					boolean dispatch = true;
	
					if (SettingsHub.getCurrentMode() == ModeResources.toModeIndex(2)) {
						moduleChanged.equals(modules.get(2));// wifi
					}
					if (!savedStates.isEmpty()) {
						for (int j = 0; j < moduleCount; j++) {
							if (getModule(j).isManaged() && (!currentStates.get(j).equals(savedStates.get(j)))) {
								dispatch = false;
								break;
							}
						} 
						// the base module must also match the mode
						if (SettingsHub.getCurrentMode() == ModeResources
								.toModeIndex(2)
								&& baseModule.isManaged() && !baseModule.isOn()) {
							dispatch = false;
						}
						else if (SettingsHub.getCurrentMode() != ModeResources
								.toModeIndex(2)
								&& baseModule.isManaged() && baseModule.isOn()) {
							dispatch = false;
						}
					}
	
					if (dispatch)
						dispatchOn();
					break;
				}
			}
		}

		// Sent on every change unless suppressed. If no listed module matched, the previous
		// currentModule is sent.
		if (!notifySuppressed)
			settingsHub.sendModeChanged(currentModule);
	}

	/**
	 * Called when a module no longer matches the saved mode.
	 */
	private void dispatchOff() {
		if (callback != null) {
			Listener listener = callback;
		}
	}

	/**
	 * Called when all modules match the saved mode.
	 */
	private void dispatchOn() {
		if (callback != null) {
			Listener listener = callback;
		}
	}

	/**
	 * Register all modules with ModeManager to listen for events on change
	 * of module states
	 */
	private void registerModules() {
		// The base module registers too, so its changes arrive through the first branch of
		// onModuleChanged.
		for (int i = 0; i < moduleCount; i++)
			((Module) modules.get(i)).setListener(this);
		baseModule.setListener(this);
	}
	
	/**
	 * A new WifiSetting is created on each call. The notifier gets the state from before the
	 * toggle.
	 */
	public void toggleWifi(){
		WifiSetting wifi = new WifiSetting(context);
		boolean state = wifi.isOn();
		if(state){
			wifi.setState(0);
		} else{
			wifi.setState(1);
		}
		ModeNotifier.toggleMode(context, wifi.getName(), state);		
	}
	
	public boolean isWifiEnabled() {
		WifiSetting wifi = new WifiSetting(context);
		return wifi.isOn();		
	}
	
	/**
	 * Same pattern as toggleWifi. state is the value before the toggle.
	 */
	public void toggleBluetooth(){
		BluetoothSetting bt = new BluetoothSetting(context);
		boolean state = bt.isOn();
		if(state){
			bt.setState(0);
		} else{
			bt.setState(1);
		}
		ModeNotifier.toggleModeOrOpenSettings(context, bt, bt.getName(), state);
	}
	
	public boolean isBluetoothEnabled() {
		BluetoothSetting bt = new BluetoothSetting(context);	
		return bt.isOn();	
	}
	
	/**
	 * Steps through states 0, 4, 5, 6. Below 2 goes to 4, 2 to 4 goes to 5, 6 goes to 0, and 5 or
	 * above 6 goes to 6.
	 */
	public void switchBrightness() {
		Brightness obj = new Brightness(context);
		
		int index = obj.getState();
		
		
		if(index < 2) {
			obj.setState(4);
			ModeNotifier.showResultToast(context, 4);
			index = 4;
		} else if(index <= 4) {
			obj.setState(5);
			ModeNotifier.showResultToast(context, 5);
			index = 5;
		} else if(index == 6) {
			obj.setState(0);
			ModeNotifier.showResultToast(context, 0);
			index = 0;
		} else {
			obj.setState(6);
			ModeNotifier.showResultToast(context, 6);
			index = 6;
		}
		
		// on an Activity context the brightness is applied to its window
		if (context instanceof Activity) {
			// An Activity context applies the level to its own window.
			Window w = ((Activity) context).getWindow();
			Brightness.applyToWindow(w, index);
		} else { // otherwise an activity is started to apply it
			// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-Activity context.
			// The index travels as the brightness_index extra.
			Intent brightness = new Intent(context, BrightnessChangeActivity.class);
			brightness.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			brightness.putExtra("brightness_index", index);
			context.startActivity(brightness);
		}
		
	}
	
	public int getBrightnessLevel() {
		
		// Maps the state to 0 to 3 in step with switchBrightness: below 2 is 0, 2 to 4 is 1, 5 is
		// 2, and above 5 is 3.
		int index = -1;
		Brightness obj = new Brightness(context);
		index = obj.getState();
		
		if(index < 2) {
			index = 0;
		} else if(index <= 4) {
			index = 1;
		} else if(index > 5) {
			index = 3;
		} else {
			index = 2;
		}
		
		return index;
	}	
	

	public void toggleAutoRotate() {
		ScreenRotation rotation = new ScreenRotation(context);
		
		boolean state = false;
		
		// Level 5 is the value isAutoRotate treats as on. The state passed on is true only when it
		// was on before the toggle.
		int level = rotation.getLevel();
		
		if(level != 5)
		{			
			rotation.setState(5);
		} 
		else 
		{
			state = true;
			rotation.setState(2);
		}
													
		ModeNotifier.toggleModeOrOpenSettings(context, rotation, rotation.getName(), state);
	}
	
	public boolean isAutoRotate() {
		ScreenRotation rotation = new ScreenRotation(context);
		int level = rotation.getLevel();
		return level == 5;
	}
	
	/**
	 * Same pattern as toggleWifi. state is the value before the toggle.
	 */
	public void toggleGps(){
		GpsSetting gps = new GpsSetting(context);
		boolean state = gps.isOn();
		if(state){
			gps.setState(0);
		}
		else{
			gps.setState(1);
		}
		ModeNotifier.toggleModeOrOpenSettings(context, gps, gps.getName(), state);
	}
	
	public boolean isGpsEnabled(){
		GpsSetting gps = new GpsSetting(context);
		return gps.isOn();		
	}
	
	/**
	 * Same pattern as toggleGps. state is the value before the toggle.
	 */
	public void toggleAutoSync(){
		SyncSetting sync = new SyncSetting(context);
		boolean state = sync.isOn();
		if(state){
			sync.setState(0);
		}
		else{
			sync.setState(1);
		}
		ModeNotifier.toggleModeOrOpenSettings(context, sync, sync.getName(), state);
	}
	
	public boolean isAutoSyncEnabled(){
		SyncSetting sync = new SyncSetting(context);
		return sync.isOn();
	}
	
	/**
	 * Switches save mode on the "modeFlag" preference that the main screen's mode button and the
	 * widget's mode tap use: on saves the module states and switches the managed modules off, off
	 * restores them.
	 */
	public void toggleMode(){
		SharedPreferences sp = context.getSharedPreferences("batteryInfoXmlName", Context.MODE_PRIVATE);
		boolean state = sp.getBoolean("modeFlag", false);
		if(state){
			restoreState();
		} else{
			saveState();
			disableAll();
		}
		sp.edit().putBoolean("modeFlag", !state).commit();
		ModeNotifier.toggleMode(context, context.getString(R.string.mode_save), state);
	}
	
	public boolean isModeEnabled(){
		SharedPreferences sp = context.getSharedPreferences("batteryInfoXmlName", Context.MODE_PRIVATE);
		return sp.getBoolean("modeFlag", false);
	}
	
	/**
	 * Cleans as the save button does: within 60 seconds of the last clean only ToastHelper's toast
	 * shows; otherwise background processes are killed, the time saved is shown and added to the
	 * save counter in minutes.
	 */
	public void toggleClear(){
		ProcessKiller killer = ProcessKiller.getInstance(context);
		if (!killer.isInactive()) {
			ToastHelper.getInstance(context).show();
			return;
		}
		BatteryInfo batteryInfo = BatteryInfo.getInstance(context);
		int beginCapacity = batteryInfo.getBeginCapacity();
		int savedSeconds = 180;
		int count = killer.killBackgroundProcesses();
		int endCapacity = batteryInfo.getEndCapacity();
		if (count > 0 && beginCapacity > 0 && endCapacity > 0) {
			savedSeconds = endCapacity - beginCapacity;
		}
		killer.showCleanResult(count, savedSeconds);
		SharedPreferences sp = context.getSharedPreferences("batteryInfoXmlName", Context.MODE_PRIVATE);
		sp.edit().putInt("batterySaveTime", sp.getInt("batterySaveTime", 0) + savedSeconds / 60).commit();
	}
	
	public boolean isClearEnabled(){
		return ProcessKiller.getInstance(context).isInactive();
	}
	
	/**
	 * Uses a new instance, not baseModule. state is the value before the toggle.
	 */
	public void toggleBaseModule(){
		MobileDataSetting data = new MobileDataSetting(context);
		boolean state = data.isOn();
		
		if(state)
			data.setState(0);
		else
			data.setState(1);
		
		ModeNotifier.toggleModeOrOpenSettings(context, data, data.getName(), state);
	}

	public boolean isBaseModuleOn() {
		MobileDataSetting data = new MobileDataSetting(context);
		return data.isOn();
	}
	
	public void toggleVolume() {
		
		RingerSetting ringer = new RingerSetting(context);
				
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				
		// Only the ring stream changes: any nonzero volume drops to 0, and 0 jumps to max.
		// FLAG_ALLOW_RINGER_MODES lets these changes switch the ringer mode.
		int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
		int current = audioManager.getStreamVolume(AudioManager.STREAM_RING);
		ModeNotifier.notifyState(context, ringer);
		if(current > 0)
		{
			audioManager.setStreamVolume(AudioManager.STREAM_RING, 0,
					 AudioManager.FLAG_ALLOW_RINGER_MODES);
		}
		else
		{
			audioManager.setStreamVolume(AudioManager.STREAM_RING, max,
					 AudioManager.FLAG_ALLOW_RINGER_MODES);
		}
	}
	
	public boolean isVolumeOn() {	
				
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);				
		
		int current = audioManager.getStreamVolume(AudioManager.STREAM_RING);
		
		// Any nonzero ring volume counts as on.
		return current != 0;
	}
}
