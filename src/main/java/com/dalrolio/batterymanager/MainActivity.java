/*
 * Main screen. It shows the battery percent as three digit images, a charging animation or level
 * icon, and a remaining or charging time. It also has a five-page swipe view with dot markers, a
 * drawer grid of power-setting toggles, a clean button and a power-save mode button. Battery data
 * arrives through the static onBatteryStatus, which PowerMgrService calls. That method writes
 * straight into views held in static fields, which onCreate fills and onDestroy clears, and it
 * posts icon changes to BatteryStatusHandler. onCreate and each button press schedule a one-shot
 * RemainingTimeTask broadcast. The "batteryInfoXmlName" preferences hold modeFlag and the battery
 * values the clean button reads.
 */
package com.dalrolio.batterymanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrolio.batterymanager.adapter.MenuAdapter;
import com.dalrolio.batterymanager.adapter.PageAdapter;
import com.dalrolio.batterymanager.activity.AboutActivity;
import com.dalrolio.batterymanager.battery.BatteryInfo;
import com.dalrolio.batterymanager.battery.BatteryStatus;
import com.dalrolio.batterymanager.modules.Brightness;
import com.dalrolio.batterymanager.model.NameValue;
import com.dalrolio.batterymanager.model.TaggedValue;
import com.dalrolio.batterymanager.appwidget.WidgetUpdater;
import com.dalrolio.batterymanager.mode.ModeManager;
import com.dalrolio.batterymanager.mode.SettingsHub;
import com.dalrolio.batterymanager.util.VersionInfo;
import com.dalrolio.batterymanager.notify.ToastHelper;

import java.util.ArrayList;
import java.util.Timer;

public class MainActivity extends Activity implements ViewPager.OnPageChangeListener,
		View.OnClickListener, AdapterView.OnItemClickListener,
		SlidingDrawer.OnDrawerOpenListener {
	/**
	 * Last level received by onBatteryStatus. BatteryStatusHandler reads it to choose the level
	 * icon.
	 */
	static int batteryLevel;
	/**
	 * Indexed by one decimal digit, 0 to 9, in updateDisplay.
	 */
	private static int[] digitIcons = new int[] { R.drawable.text_0,
			R.drawable.text_1, R.drawable.text_2, R.drawable.text_3,
			R.drawable.text_4, R.drawable.text_5, R.drawable.text_6,
			R.drawable.text_7, R.drawable.text_8, R.drawable.text_9 };

	private static Boolean modeFlag = false;

	/**
	 * The display views are static so that the static onBatteryStatus can reach them without an
	 * instance. They are null whenever no screen holds them.
	 */
	private static TextView remainingTimeText;
	private static ImageView hundredsDigit;
	private static ImageView tensDigit;
	private static ImageView onesDigit;

	private int currentPage;
	private static TextView batteryPercentText;
	private Button saveButton;
	private Button modeButton;
	private SlidingDrawer drawer;
	private GridView gridView;

	private ImageView dot1;
	private ImageView dot2;
	private ImageView dot3;
	private ImageView dot4;
	private ImageView dot5;
	/**
	 * Shared with BatteryStatusHandler, which swaps its background.
	 */
	static ImageView batteryIcon;

	private ViewPager viewPager;
	private PageAdapter pageAdapter;
	private MenuAdapter menuAdapter;
	private ArrayList pageItems = new ArrayList();
	private ArrayList menuItems = new ArrayList();

	private float lastProgress = 0.0f;
	/**
	 * Holds the five page markers in page order. Each marker's tag is its index.
	 */
	private ArrayList dotViews = new ArrayList();;

	/**
	 * Set by BatteryStatusHandler when charging starts and stopped by it when charging ends.
	 */
	static AnimationDrawable chargingAnimation;
	/**
	 * BatteryStatusHandler picks entries 1 to 11 by level band.
	 */
	static int[] levelIcons = new int[] { R.drawable.level_100,
			R.drawable.level_5, R.drawable.level_10, R.drawable.level_25,
			R.drawable.level_40, R.drawable.level_50, R.drawable.level_60,
			R.drawable.level_70, R.drawable.level_80, R.drawable.level_90,
			R.drawable.level_5_to_10, R.drawable.level_10_to_25 };

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer drops any pending RemainingTimeTask. No further scheduling is valid
		// on this timer after this point.
		timer.cancel();
		// The static views let go of this screen, unless a newer one has taken them already.
		if (batteryIcon == findViewById(R.id.batteryIcon)) {
			batteryIcon = null;
			chargingAnimation = null;
			hundredsDigit = null;
			tensDigit = null;
			onesDigit = null;
			batteryPercentText = null;
			remainingTimeText = null;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// requestFeature must run before setContentView, or the platform throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The window flag and the no-title feature are both set here, ahead of setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// The broadcast goes out on the timer thread right away and does not depend on the views
		// found below. A battery update arriving before they are set is skipped by updateDisplay's
		// null check.
		scheduleRemainingTimeBroadcast();
		
		setContentView(R.layout.activity_main);

		// initialize and find widgets
		batteryIcon = (ImageView) findViewById(R.id.batteryIcon);
		saveButton = (Button) findViewById(R.id.saveButton);
		modeButton = (Button) findViewById(R.id.modeButton);
		hundredsDigit = (ImageView) findViewById(R.id.hundredsDigit);
		tensDigit = (ImageView) findViewById(R.id.tensDigit);
		onesDigit = (ImageView) findViewById(R.id.onesDigit);
		dot1 = (ImageView) findViewById(R.id.dot1);
		dot2 = (ImageView) findViewById(R.id.dot2);
		dot3 = (ImageView) findViewById(R.id.dot3);
		dot4 = (ImageView) findViewById(R.id.dot4);
		dot5 = (ImageView) findViewById(R.id.dot5);
		batteryPercentText = (TextView) findViewById(R.id.batteryPercentText);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		remainingTimeText = (TextView) findViewById(R.id.remainingTimeText);
		drawer = (SlidingDrawer) findViewById(R.id.drawer);
		gridView = (GridView) findViewById(R.id.gridView);

		// initialize dots
		dotViews.add(dot1);
		dotViews.add(dot2);
		dotViews.add(dot3);
		dotViews.add(dot4);
		dotViews.add(dot5);
		// Every marker starts white and tagged with its page index. Then page 0, the first one
		// shown, is marked orange.
		for (int i = 0; i < dotViews.size(); i++) {
			((ImageView) dotViews.get(i))
					.setImageResource(R.drawable.dot_white);
			((ImageView) dotViews.get(i)).setTag(i);
		}
		currentPage = 0;
		((ImageView) dotViews.get(currentPage))
				.setImageResource(R.drawable.dot_orange);

		// A stored modeFlag of true means save mode is on, so the button offers the normal-mode
		// label. Otherwise it offers the save-mode label.
		SharedPreferences preferences = getSharedPreferences("batteryInfoXmlName", Context.MODE_PRIVATE);
		Boolean currentModeFlag = preferences.getBoolean("modeFlag", false);
		if (currentModeFlag == true) {
			modeButton.setText(R.string.mode_normal);
		} else {
			modeButton.setText(R.string.mode_save);
		}

		// The menu order is fixed and the indexes matter: 0 mode, 1 clear, 2 brightness, 3 auto
		// sync, 4 GPS, 5 Bluetooth, 6 Wi-Fi, 7 feedback, 8 about. onDrawerOpened and onItemClick address
		// items by these positions.
		final ModeManager modeManager = ModeManager.getInstance(MainActivity.this, SettingsHub.getInstance(MainActivity.this));
        // The fixed positions hold only if getBrightnessLevel returns 0 to 3, because any other
        // value adds no brightness item here.
        if (modeManager.isModeEnabled()) {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.mode), R.drawable.menu_mode_on, (byte) 0));
        }
        else {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.mode), R.drawable.menu_mode_off));
        }

        if (modeManager.isClearEnabled()) {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.clear), R.drawable.menu_clean_on, (byte) 0));
        }
        else {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.clear), R.drawable.menu_clean_off));
        }
        int brightnessLevel = modeManager.getBrightnessLevel();
        if (brightnessLevel == 0) {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.brightness), R.drawable.menu_brightness_0, (byte) 0));
        }
        else
        if (brightnessLevel == 1) {
			menuItems.add(new TaggedValue(getResources().getString(R.string.brightness), R.drawable.menu_brightness_25, (byte) 0));
		}
		else if (brightnessLevel == 2) {
			menuItems.add(new TaggedValue(getResources().getString(R.string.brightness), R.drawable.menu_brightness_50, (byte) 0));
		}
		else if (brightnessLevel == 3) {
			menuItems.add(new TaggedValue(getResources().getString(R.string.brightness), R.drawable.menu_brightness_100, (byte) 0));
		}

        if (modeManager.isAutoSyncEnabled()) {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.auto_sync), R.drawable.menu_sync_auto_on, (byte) 0));
        }
        else {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.auto_sync), R.drawable.menu_sync_auto_off, (byte) 0));
        }

        if (modeManager.isGpsEnabled()) {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.gps), R.drawable.menu_gps_on, (byte) 0));
        }
        else {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.gps), R.drawable.menu_gps_off));
        }

        if (modeManager.isBluetoothEnabled()) {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.bt), R.drawable.menu_bt_on, (byte) 0));
        }
        else {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.bt), R.drawable.menu_bt_off));
        }

        if (modeManager.isWifiEnabled()) {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.wifi), R.drawable.menu_wifi_on, (byte) 0));
        }
        else {
        	menuItems.add(new TaggedValue(getResources().getString(R.string.wifi), R.drawable.menu_wifi_off));
        }
        // Feedback and about always sit at positions 7 and 8, and onDrawerOpened never rewrites
        // them.
        menuItems.add(new TaggedValue(getResources().getString(R.string.feedback),
                R.drawable.menu_feedback, (byte) 0 ));
        menuItems.add(new TaggedValue(getResources().getString(R.string.about),
                R.drawable.menu_about, (byte) 0 ));

		// initialize slide view pages (title, description)
		pageItems.add(new NameValue(
				getResources().getString(R.string.slide_view_title_1),
				getResources().getString(R.string.slide_view_description_1)));
		pageItems.add(new NameValue(
				getResources().getString(R.string.slide_view_title_2),
				getResources().getString(R.string.slide_view_description_2)));
		pageItems.add(new NameValue(
				getResources().getString(R.string.slide_view_title_3),
				getResources().getString(R.string.slide_view_description_3)));
		pageItems.add(new NameValue(
				getResources().getString(R.string.slide_view_title_4),
				getResources().getString(R.string.slide_view_description_4)));
		pageItems.add(new NameValue(
				getResources().getString(R.string.slide_view_title_5),
				getResources().getString(R.string.slide_view_description_5)));

		menuAdapter = new MenuAdapter(this, menuItems);
		pageAdapter = new PageAdapter(this, pageItems);

		gridView.setAdapter(menuAdapter);
		viewPager.setAdapter(pageAdapter);

		// Add listeners
		drawer.setOnDrawerOpenListener(this);
		viewPager.setOnPageChangeListener(this);

		saveButton.setOnClickListener(this);
		modeButton.setOnClickListener(this);
		gridView.setOnItemClickListener(this);
	}

	/**
	 * A field initializer runs at construction, before onCreate, so the timer exists when onCreate
	 * schedules the first broadcast.
	 */
	private final Timer timer = new Timer();

	/**
	 * Each call runs the task once with no delay on this screen's one Timer, which onDestroy
	 * cancels.
	 */
	private void scheduleRemainingTimeBroadcast() {
		timer.schedule(new RemainingTimeTask(this), 0);
	}

	/**
	 * Splits percent into decimal digits, so it is valid only for 0 to 999. For example, 100 shows
	 * 1, 0, 0, and 57 clears the hundreds image and shows 5 and 7. labelResId sets the caption and
	 * text sets the time string.
	 */
	private static void updateDisplay(int percent, int labelResId, String text) {
		// Returns without work when no screen is showing, that is, before onCreate or after
		// onDestroy has cleared the views.
		if (hundredsDigit == null || tensDigit == null
				|| MainActivity.onesDigit == null || batteryPercentText == null
				|| remainingTimeText == null ) {
			return;
		}
		if (percent / 100 > 0) {
			hundredsDigit.setImageResource(digitIcons[percent / 100]);
			tensDigit.setImageResource(digitIcons[percent / 10 % 10]);
			onesDigit.setImageResource(digitIcons[percent % 10]);
		} else {
			// A resource id of 0 removes the hundreds image rather than drawing a leading zero.
			hundredsDigit.setImageResource(0);
			tensDigit.setImageResource(digitIcons[percent / 10]);
			onesDigit.setImageResource(digitIcons[percent % 10]);
		}
		batteryPercentText.setText(labelResId);
		remainingTimeText.setText(text);
	}

	@Override
	public void onDrawerOpened() {
		// Rebuilds items 0 to 6 from ModeManager's current state each time the drawer opens, so
		// settings changed elsewhere appear. The grid redraws only after notifyDataSetChanged.
		MenuAdapter adapter = (MenuAdapter) gridView.getAdapter();
        final ModeManager modeManager = ModeManager.getInstance(MainActivity.this, SettingsHub.getInstance(MainActivity.this));
        
        if (modeManager.isModeEnabled()) {
        	menuItems.set(0, new TaggedValue(getResources().getString(R.string.mode), R.drawable.menu_mode_on, (byte) 0));
        }
        else {
        	menuItems.set(0, new TaggedValue(getResources().getString(R.string.mode), R.drawable.menu_mode_off));
        }

        if (modeManager.isClearEnabled()) {
        	menuItems.set(1, new TaggedValue(getResources().getString(R.string.clear), R.drawable.menu_clean_on, (byte) 0));
        }
        else {
        	menuItems.set(1, new TaggedValue(getResources().getString(R.string.clear), R.drawable.menu_clean_off));
        }
        int brightnessLevel = modeManager.getBrightnessLevel();
        if (brightnessLevel == 0) {
        	menuItems.set(2, new TaggedValue(getResources().getString(R.string.brightness), R.drawable.menu_brightness_0, (byte) 0));
        }
        else
        if (brightnessLevel == 1) {
			menuItems.set(2, new TaggedValue(getResources().getString(R.string.brightness), R.drawable.menu_brightness_25, (byte) 0));
		}
		else if (brightnessLevel == 2) {
			menuItems.set(2, new TaggedValue(getResources().getString(R.string.brightness), R.drawable.menu_brightness_50, (byte) 0));
		}
		else if (brightnessLevel == 3) {
			menuItems.set(2, new TaggedValue(getResources().getString(R.string.brightness), R.drawable.menu_brightness_100, (byte) 0));
		}

        if (modeManager.isAutoSyncEnabled()) {
        	menuItems.set(3, new TaggedValue(getResources().getString(R.string.auto_sync), R.drawable.menu_sync_auto_on, (byte) 0));
        }
        else {
        	menuItems.set(3, new TaggedValue(getResources().getString(R.string.auto_sync), R.drawable.menu_sync_auto_off, (byte) 0));
        }

        if (modeManager.isGpsEnabled()) {
        	menuItems.set(4, new TaggedValue(getResources().getString(R.string.gps), R.drawable.menu_gps_on, (byte) 0));
        }
        else {
        	menuItems.set(4, new TaggedValue(getResources().getString(R.string.gps), R.drawable.menu_gps_off));
        }

        if (modeManager.isBluetoothEnabled()) {
        	menuItems.set(5, new TaggedValue(getResources().getString(R.string.bt), R.drawable.menu_bt_on, (byte) 0));
        }
        else {
        	menuItems.set(5, new TaggedValue(getResources().getString(R.string.bt), R.drawable.menu_bt_off));
        }

        if (modeManager.isWifiEnabled()) {
        	menuItems.set(6, new TaggedValue(getResources().getString(R.string.wifi), R.drawable.menu_wifi_on, (byte) 0));
        }
        else {
        	menuItems.set(6, new TaggedValue(getResources().getString(R.string.wifi), R.drawable.menu_wifi_off));
        }
        adapter.notifyDataSetChanged();

	}

	public static void onBatteryStatus(BatteryStatus status) {
		Message msg = new Message();
		// Status values 101 and 102 count as charging, the same as BATTERY_STATUS_CHARGING.
		// PowerMgrService applies the same rule.
		Boolean isCharging = (status.status == BatteryManager.BATTERY_STATUS_CHARGING
				|| status.status == 101 || status.status == 102);
		batteryLevel = status.level;

		// times are capped below 100 hours
		int remaining = status.remainingTime / 60;
		if (remaining >= 6000)
			remaining = 5999;
		int chargingTime = status.chargingTime / 60;
		if (chargingTime >= 6000)
			chargingTime = 5999;

		if (isCharging) {
			msg.what = 1;
			// The icon change waits in uiHandler's queue, while the digits and the time text are
			// set directly within this call.
			uiHandler.sendMessage(msg);
			updateDisplay(batteryLevel, R.string.battery_charging,
					(chargingTime / 60) + "h" + (chargingTime % 60) + "m");
		} else {
			msg.what = 2;
			uiHandler.sendMessage(msg);
			updateDisplay(batteryLevel, R.string.remaining, (remaining / 60)
					+ "h" + (remaining % 60) + "m");
		}
	}

	/**
	 * A Handler built with no arguments binds to the looper of the thread that first initializes
	 * this class.
	 */
	private static Handler uiHandler = new BatteryStatusHandler();

	// save and mode button click listener
	@Override
	public void onClick(View v) {
		// Both buttons share this preferences file and editor. Changes take effect only at the
		// commit inside each case.
		SharedPreferences pref = getSharedPreferences("batteryInfoXmlName", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		switch (v.getId()) {
		case R.id.saveButton:
			final BatteryInfo batteryInfo = BatteryInfo
					.getInstance(MainActivity.this);
			int beginCapacity = batteryInfo.getBeginCapacity();

			ProcessKiller killer = ProcessKiller.getInstance(MainActivity.this);

			// Refuses to clean again until more than 60 seconds have passed since the last clean,
			// and shows a toast instead. lastActiveTime starts at 0, so the first press works once
			// the device has been up longer than a minute.
			if (!killer.isInactive()) {
				ToastHelper.getInstance(this).show();
				break;
			}
			// 180 seconds is credited by default. It is replaced by endCapacity minus
			// beginCapacity only when at least one process was killed and both capacities are
			// positive, and that difference is used unchanged.
			int savedSeconds = 180;
			int count = killer.killBackgroundProcesses();
            if ( count > 0 ){
            	int endCapacity = batteryInfo.getEndCapacity();            	
				if (beginCapacity > 0 && endCapacity > 0) {
					savedSeconds = (endCapacity - beginCapacity);
				}
            }
            killer.showCleanResult(count, savedSeconds);

            int health = pref.getInt("batteryHealth", 0);
            int percent = pref.getInt("batteryPercent", 0);
            // The widget clock theme is 2, or 3 when the stored percent is below 20.
            int clockTheme = 2;
            if (percent < 20) {
            	clockTheme = 3;
            }
            // Both times get the same 5999 cap that onBatteryStatus applies.
            int remaining = pref.getInt("batteryRemainingTime", 0);
            if (remaining >= 6000) remaining = 5999;
            int chargingTime = pref.getInt("batteryChargingTime", 0);
            if (chargingTime >= 6000) chargingTime = 5999;
            
            Boolean isCharging = pref.getBoolean("batteryIsCharging", false);
            int saveTime = pref.getInt("batterySaveTime", 0);
            int protectLevel = pref.getInt("batterySaveProtectLevel", 0);
            // The running total is kept in minutes. 180 seconds adds 3. When the total reaches
            // 6000, it resets to 0 and the protect level goes up by one.
            saveTime += (savedSeconds / 60);
            if ( saveTime >= 6000 ) {
            	protectLevel++;
            	saveTime = 0;
            }
            editor.putInt("batterySaveTime", saveTime);
            editor.putInt("batterySaveProtectLevel", protectLevel);
            // The new running total is committed here. The same saveTime is also passed directly
            // to the widget below.
            editor.commit();
            
			// While charging, the widget gets empty percent text, VISIBLE and the charging time.
			// Otherwise it gets "NN%", INVISIBLE and the remaining time. Both times are capped
			// minutes.
			if ( isCharging ) {
				WidgetUpdater.updateWidget(this, percent, "", View.VISIBLE, getResources().getString(R.string.battery_charging), chargingTime, 
						clockTheme, saveTime, getString(R.string.app_save_total));
			}
			else {
				WidgetUpdater.updateWidget(this, percent, percent + "%", View.INVISIBLE, 
						getResources().getString(R.string.remaining), remaining, clockTheme, saveTime, getString(R.string.app_save_total));
			}
			
			//send broadcast to update remaining time
			scheduleRemainingTimeBroadcast();
			break;

		case R.id.modeButton:
			// A stored flag of true means save mode is on, so this branch restores the saved
			// settings and returns to normal. The else branch calls saveState before disableAll,
			// so that a later restoreState brings back the settings as they were. The window
			// passed to applyToWindow is the parent activity's if there is one, otherwise this
			// activity's.
			if (pref.getBoolean("modeFlag", false) == true) {
				SettingsHub.getInstance(MainActivity.this).getModuleManager().restoreState();
				Brightness.applyToWindow((getParent() == null ? MainActivity.this : getParent()).getWindow(), 0);
				editor.putBoolean("modeFlag", false);
				editor.putString("switch_mode", getResources().getString(R.string.mode_save));
				getResources().getString(R.string.mode_save);
				modeButton.setText(R.string.mode_save);
				showModeToast(true);
			} else {
				ModeManager modeManager = SettingsHub.getInstance(MainActivity.this).getModuleManager();
				modeManager.saveState();
				modeManager.disableAll();
				Brightness.applyToWindow((getParent() == null ? MainActivity.this : getParent()).getWindow(), 0);
				editor.putBoolean("modeFlag", true);
				editor.putString("switch_mode", getResources().getString(R.string.mode_normal));
				getResources().getString(R.string.mode_normal);
				modeButton.setText(R.string.mode_normal);
				showModeToast(false);
			}
			// The flag and the label are committed together, then the remaining-time broadcast is
			// scheduled.
			editor.commit();
			//send broadcast to update remaining time
			scheduleRemainingTimeBroadcast();
			break;
		}
	}

	/**
	 * true shows the back-to-normal text, and false shows the save-mode text.
	 */
	private void showModeToast(Boolean toNormal) {
		if (toNormal) {
			Toast.makeText(
					this,
					getString(R.string.mode_toast_text),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(
					this,
					getString(R.string.mode_toast_text_2),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Ignores positions outside the five markers and reselection of the current page.
		// Otherwise it moves the orange marker from the old page to the new one.
		if (position >= 0 && position <= dotViews.size() - 1
				&& currentPage != position) {
			((ImageView) dotViews.get(position))
					.setImageResource(R.drawable.dot_orange);
			((ImageView) dotViews.get(currentPage))
					.setImageResource(R.drawable.dot_white);
			currentPage = position;
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		MenuAdapter adapter = (MenuAdapter) gridView.getAdapter();
		final ModeManager modeManager = ModeManager.getInstance(MainActivity.this, SettingsHub.getInstance(MainActivity.this));

		switch (position) {
		case 0:
            if (modeManager.isModeEnabled()) {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.mode), R.drawable.menu_mode_off));
            }
            else {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.mode), R.drawable.menu_mode_on, (byte) 0));
            }
            modeManager.toggleMode();
            adapter.notifyDataSetChanged();
			break;
		case 1:
            if (modeManager.isClearEnabled()) {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.clear), R.drawable.menu_clean_off));
            }
            else {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.clear), R.drawable.menu_clean_on, (byte) 0));
            }
            modeManager.toggleClear();
            adapter.notifyDataSetChanged();
			break;
		case 2:
			// The icon advances one step through levels 0, 1, 2, 3 and back to 0. For example,
			// level 3 shows the 0 icon. switchBrightness is called only after the icon is set.
			int brightnessLevel = modeManager.getBrightnessLevel();
            if (brightnessLevel == 0) {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.brightness), R.drawable.menu_brightness_25, (byte) 0));
            }
            else
            if (brightnessLevel == 1) {
    			menuItems.set(position, new TaggedValue(getResources().getString(R.string.brightness), R.drawable.menu_brightness_50, (byte) 0));
    		}
    		else if (brightnessLevel == 2) {
    			menuItems.set(position, new TaggedValue(getResources().getString(R.string.brightness), R.drawable.menu_brightness_100, (byte) 0));
    		}
    		else if (brightnessLevel == 3) {
    			menuItems.set(position, new TaggedValue(getResources().getString(R.string.brightness), R.drawable.menu_brightness_0, (byte) 0));
    		}

            modeManager.switchBrightness();
            adapter.notifyDataSetChanged();
			break;
		case 3:
            if (modeManager.isAutoSyncEnabled()) {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.auto_sync), R.drawable.menu_sync_auto_off, (byte) 0));
            }
            else {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.auto_sync), R.drawable.menu_sync_auto_on, (byte) 0));
            }
            modeManager.toggleAutoSync();
            adapter.notifyDataSetChanged();
			break;
		case 4:
            if (modeManager.isGpsEnabled()) {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.gps), R.drawable.menu_gps_off));
            }
            else {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.gps), R.drawable.menu_gps_on, (byte) 0));
            }
            modeManager.toggleGps();
            adapter.notifyDataSetChanged();
			break;
		case 5:
            if (modeManager.isBluetoothEnabled()) {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.bt), R.drawable.menu_bt_off));
            }
            else {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.bt), R.drawable.menu_bt_on, (byte) 0));
            }
            modeManager.toggleBluetooth();
            adapter.notifyDataSetChanged();
			break;
		case 6:
            if (modeManager.isWifiEnabled()) {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.wifi), R.drawable.menu_wifi_off));
            }
            else {
            	menuItems.set(position, new TaggedValue(getResources().getString(R.string.wifi), R.drawable.menu_wifi_on, (byte) 0));
            }
            modeManager.toggleWifi();
            adapter.notifyDataSetChanged();
			break;
		case 7:
			// send email for feedback

			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { this.getResources().getString(R.string.feedback_email_address) });
			i.putExtra(android.content.Intent.EXTRA_SUBJECT, this.getResources().getString(
                    R.string.feedback_title) + "(" + VersionInfo.getVersionName(this) + ")");
			i.putExtra(android.content.Intent.EXTRA_TEXT, "\n\n\n\n\n" + this.getResources().getString(
                            R.string.feedback_info_manufacture) + Build.MANUFACTURER
								+ "\n"
							+ this.getResources().getString(
									R.string.feedback_info_modelname) + Build.MODEL
								+ "\n"
							+ this.getResources().getString(
									R.string.feedback_info_osversion) + Build.VERSION.RELEASE
								+ "\n");

			i.setType("text/plain");
			this.startActivity(Intent.createChooser(i,
					this.getResources().getString(R.string.feedback_chooser_title) ));
			break;
		case 8:
			// Position 8 opens the about screen.
			Intent aboutIntent = new Intent();
			aboutIntent.setClass(this, AboutActivity.class);
			startActivity(aboutIntent);
			break;
		}
	}

}
