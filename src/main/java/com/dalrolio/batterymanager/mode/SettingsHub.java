package com.dalrolio.batterymanager.mode;

import android.content.Context;
import android.content.Intent;

import com.dalrolio.batterymanager.R;

import java.util.ArrayList;

/**
 * 
 * This class is in charge of creating an instance of the Preference settings and modes.
 *  
 * METHODS:
 * 1. getInstance: Gets the current class instance.
 * 2. getModuleManager: Gets the ModeManager.
 * 3. sendModeChanged: Broadcasts that a mode has changed.
 */
public class SettingsHub {
	/**
	 * Starts at the three built-in modes. The constructor replaces it with the stored count.
	 */
	private static int modeCount = 3;

	/**
	 * Static, so ModeManager can read it through getCurrentMode without an instance.
	 */
	private static int currentMode;
	private static   ArrayList modeNames;
	
	private static SettingsHub instance;
	private ModeManager moduleManager;
	private ModeHelper helper;
	private ModePreferences preferences; 
	
	private Context context;
	private boolean firstRun;
	
	/** 
	 * Returns the single instance, created on first use.
	 */
	public static SettingsHub getInstance(Context context) {
		// Locked so that only one instance is built. It stores the application context, which
		// outlives any caller.
		synchronized (SettingsHub.class) {
			if (instance == null) {
				instance = new SettingsHub(context.getApplicationContext());
			}
		}
		return instance;
	}
	
	private SettingsHub(Context context) {
		this.context = context;
		// ModeManager comes first because the helper needs it and the module counts are read from
		// it before load.
		moduleManager = ModeManager.getInstance(context, this);
		helper = ModeHelper.getInstance(this.context, moduleManager); 
		preferences = new ModePreferences(context);
		// Pass the number of active modules and of all modules...
		preferences.setModuleCounts(moduleManager.getActiveCount(), 
		moduleManager.getModuleCount());
		preferences.load();
		
		firstRun = preferences.isFirstRun();

		// Check if this is a fresh install of the application
		if (preferences.getSavedModeCount() == 3 && preferences.getSavedCurrentMode() == -1) {
			// There is no current mode, save a fresh mode.
			preferences.addMode(this.context.getString(R.string.mode_title_custom), ModeHelper.getDefaultModeId());
			// Sets the current mode.
			SettingsHub.currentMode = 3;
			preferences.storeDefaultModes();
			// Set first run flag to true.
			firstRun = true;
			preferences.setFirstRun(firstRun);
			// Save changes made to the preferences.
			preferences.commit();
			
		} // End fresh install.
		
		// Get all of the available modes for the class.
		modeCount = preferences.getModeCount();
		/** Set the current mode. */
		SettingsHub.currentMode = preferences.getCurrentMode();

		// Needs modeCount from above. Indexes 0 to 2 always take resource titles, and 3 to
		// modeCount-1 take stored names.
		modeNames = new ArrayList();
		loadModeNames();

	}

	public static int getCurrentMode() {
		return SettingsHub.currentMode;
	}

	public final ModeHelper getHelper() {
		return helper;
	}

	public final ModeManager getModuleManager() {
		return moduleManager;
	}
	
	/**
	 * Loads the names of the built-in modes from resources and of the
	 * other modes from the preferences.
	 */
	private void loadModeNames() {
		for (int i = 0; i < ModeResources.modeTitleIds.length; i++) {
			modeNames.add(context.getString(ModeResources.getTitleId(i)));
		}

		for (int i = ModeResources.modeTitleIds.length; i < modeCount; i++) {
			String modeName = preferences.getModeName(i);
			modeNames.add(modeName);
		}
	}

	/**
	 * Broadcasts that the mode has changed.
	 */
	public final void sendModeChanged(int i) {
		// The action must match the filter in ModeManager. command carries the module index, which
		// is 13 for the base module.
		Intent broadcast = new Intent("com.dalrolio.batterymanager.MODEMODIFIED");
		broadcast.putExtra("command", i);
		context.sendBroadcast(broadcast);
	}
}
