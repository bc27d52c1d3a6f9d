/*
 * Runs the battery manager's screen, home-screen widget, PowerMgrService and settings modules
 * together under Robolectric, with the host shadows that end a killed package's processes and send
 * a provider's update to all its widgets. Each test starts from fresh singletons, a sticky 57 %
 * discharging broadcast, one widget and a created PowerMgrService. It then drives broadcasts,
 * clicks and drawer items, and reads views, toasts, sent broadcasts, started components and the
 * batteryInfoXmlName preferences. Sends take effect only once the main looper is idled, which the
 * helpers do.
 */
package com.dalrolio.batterymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrolio.batterymanager.activity.AboutActivity;
import com.dalrolio.batterymanager.mode.ModeManager;
import com.dalrolio.batterymanager.mode.SettingsHub;
import com.dalrolio.batterymanager.model.TaggedValue;
import com.dalrolio.batterymanager.service.UpdateViewService;
import com.dalrolio.batterymanager.setting.BrightnessChangeActivity;
import com.dalrolio.batterymanager.widget.BatteryManagerWidget;
import com.welrovan.GTlauncher2.Host;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The battery manager's jobs, run as the app joins them: widget, PowerMgrService and screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { Host.KillingActivityManager.class, Host.WidgetHost.class })
public class BatteryManagerTest {
    // Shared by every helper, so services, preferences and shadows all refer to the one
    // application instance.
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    // Filled by start() and read by widget() to find the views the provider last pushed.
    private int widgetId;

    @Before
    public void start() throws Exception {
        // Clears the app's singleton instances so no mode, battery or cleaning state carries over
        // from another test, and moves the clock forward two minutes.
        Host.newProcess();
        // The sticky broadcast is in place before the widget and service are created, so anything
        // registering for ACTION_BATTERY_CHANGED gets 57 % at once.
        battery(57, BatteryManager.BATTERY_STATUS_DISCHARGING);
        widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(BatteryManagerWidget.class, R.layout.widget);
        // Only create() runs, so the service sets itself up but receives no start command.
        Robolectric.buildService(PowerMgrService.class).create();
    }

    private void battery(int level, int status) {
        // With a scale of 100, the level reads directly as a percent, for example 57 of 100 for 57
        // %.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status));
        // Idling delivers the broadcast to registered receivers before the caller asserts.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity open() {
        // setup() runs the activity through create, start and resume, and visible() attaches its
        // window so its views can be found and drawn.
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private void otherAppsRunning(String... packages) {
        // Replaces the whole process list, so each call sets exactly these background packages.
        // KillingActivityManager then removes a package's entries when it is killed.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Host.backgroundApps(packages));
    }

    private int runningProcesses() {
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        // A null list counts as no processes, so the assertions after a clean can compare with 0.
        return processes == null ? 0 : processes.size();
    }

    private static int res(Drawable drawable) {
        // Returns 0 when the view has no drawable, which lets a blank digit be asserted as 0.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    private static int image(View root, int id) {
        // Gives the resource id the image was inflated from, not the drawable itself.
        return res(((ImageView) root.findViewById(id)).getDrawable());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View widget() {
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
    }

    private int saveTime() {
        // Reads the same preferences file the app writes, where batterySaveTime holds the minutes
        // saved so far.
        return app.getSharedPreferences("batteryInfoXmlName", Context.MODE_PRIVATE).getInt("batterySaveTime", 0);
    }

    private boolean modeFlag() {
        return app.getSharedPreferences("batteryInfoXmlName", Context.MODE_PRIVATE).getBoolean("modeFlag", false);
    }

    private Intent lastBroadcast(String action) {
        // Keeps the last match, because getBroadcastIntents lists intents in the order sent. It
        // returns null when none match.
        Intent last = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    @Test
    public void batteryChangesAndRemainingTimeRequestsReachScreenWidgetAndLauncher() {
        MainActivity activity = open();
        battery(57, BatteryManager.BATTERY_STATUS_DISCHARGING);
        // At 57 % the hundreds digit has no image, and the tens and ones show 5 and 7.
        assertEquals(0, image(activity.getWindow().getDecorView(), R.id.hundredsDigit));
        assertEquals(R.drawable.text_5, image(activity.getWindow().getDecorView(), R.id.tensDigit));
        assertEquals(R.drawable.text_7, image(activity.getWindow().getDecorView(), R.id.onesDigit));
        assertEquals(R.drawable.level_50, res(activity.findViewById(R.id.batteryIcon).getBackground()));
        assertEquals("Remaining", text(activity.getWindow().getDecorView(), R.id.batteryPercentText));
        // 11h24m is 684 minutes, 12 minutes for each of the 57 percent.
        assertEquals("11h24m", text(activity.getWindow().getDecorView(), R.id.remainingTimeText));
        assertEquals("57%", text(widget(), R.id.widget_battery_level_tv));
        assertEquals(57, lastBroadcast(BatteryManagerWidget.batteryDataAction).getIntExtra("mPercent", 0));

        // Four more apps running lower the estimate once a request asks for it.
        otherAppsRunning("a.b", "c.d", "e.f", "g.h");
        // With four background apps, the estimate drops from 684 to 570 minutes, 10 minutes a
        // percent.
        app.sendBroadcast(new Intent("com.dalrolio.batterymanager.action.RemainingTimeUpate"));
        idle();
        assertEquals("9h30m", text(activity.getWindow().getDecorView(), R.id.remainingTimeText));

        // Charging from 80 % leaves 20 percent, and 36 minutes over 20 is 1.8 minutes a percent.
        battery(80, BatteryManager.BATTERY_STATUS_CHARGING);
        assertTrue(((AnimationDrawable) activity.findViewById(R.id.batteryIcon).getBackground()).isRunning());
        assertEquals("Charging", text(activity.getWindow().getDecorView(), R.id.batteryPercentText));
        assertEquals("0h36m", text(activity.getWindow().getDecorView(), R.id.remainingTimeText));
        // The same 36 minutes reach the widget as the mChargingTime extra.
        assertEquals(36, lastBroadcast(BatteryManagerWidget.batteryDataAction).getIntExtra("mChargingTime", 0));
    }

    @Test
    public void swipingThePagerMovesTheOrangeDot() {
        MainActivity activity = open();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        // Page indexes start at 0 and the dots start at 1, so page 2 lights dot3.
        pager.setCurrentItem(2);
        assertEquals(R.drawable.dot_orange, image(activity.getWindow().getDecorView(), R.id.dot3));
        assertEquals(R.drawable.dot_white, image(activity.getWindow().getDecorView(), R.id.dot1));
    }

    @Test
    public void saveButtonKillsOtherAppsAndCountsTheTimeSaved() {
        MainActivity activity = open();
        otherAppsRunning("com.example.mail", "com.example.game");
        activity.findViewById(R.id.saveButton).performClick();
        // Both packages are killed, so the shadow's list is empty.
        assertEquals(0, runningProcesses());
        // 57 % lasts 41040 s alone and 37309 s beside two apps: 3731 s saved.
        assertEquals("2 apps closed, time gained: 1 h 2 min", ShadowToast.getTextOfLatestToast());
        // 3731 s is 62 minutes once the seconds are dropped, and that is stored as 62.
        assertEquals(62, saveTime());
        // The widget's digit images show 1 and 2, matching the 1 h 2 min just saved.
        assertEquals(R.drawable.widget_high_digit_1, image(widget(), R.id.widget_sleep_clock_rt));
        assertEquals(R.drawable.widget_high_digit_2, image(widget(), R.id.widget_sleep_clock_rb));

        otherAppsRunning("com.example.mail");
        activity.findViewById(R.id.saveButton).performClick();
        // The second click comes within a minute of the first, so nothing is killed: one process
        // stays and the saved total is still 62.
        assertEquals("Just cleaned: try again in a minute.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, runningProcesses());
        assertEquals(62, saveTime());
    }

    @Test
    public void modeButtonSwitchesManagedModulesOffAndBack() {
        MainActivity activity = open();
        wifi.setWifiEnabled(true);
        BluetoothAdapter.getDefaultAdapter().enable();
        TextView modeButton = (TextView) activity.findViewById(R.id.modeButton);
        modeButton.performClick();
        // Save mode switches Wi-Fi and Bluetooth off and sets modeFlag.
        assertFalse(wifi.isWifiEnabled());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(modeFlag());
        // The button then names the mode a further click returns to.
        assertEquals("Normal mode", modeButton.getText().toString());
        assertEquals(activity.getString(R.string.mode_toast_text_2), ShadowToast.getTextOfLatestToast());

        modeButton.performClick();
        assertTrue(wifi.isWifiEnabled());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertFalse(modeFlag());
        assertEquals("Save mode", modeButton.getText().toString());
    }

    @Test
    public void drawerItemsSwitchTheirSettingsAndIcons() {
        // The drawer grid is used by position: 0 mode, 1 clean, 2 brightness, 3 sync, 4 GPS, 5
        // Bluetooth, 6 Wi-Fi, 7 feedback and 8 About.
        MainActivity activity = open();
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        wifi.setWifiEnabled(false);
        // Opening the drawer reads each setting's current state into the icons, so Wi-Fi shows off
        // before it is toggled.
        activity.onDrawerOpened();
        assertEquals(R.drawable.menu_wifi_off, icon(grid, 6));

        // The handler is called directly with no view, and position and id are equal.
        activity.onItemClick(grid, null, 6, 6);
        assertTrue(wifi.isWifiEnabled());
        assertEquals(R.drawable.menu_wifi_on, icon(grid, 6));
        activity.onItemClick(grid, null, 5, 5);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(R.drawable.menu_bt_on, icon(grid, 5));
        boolean sync = ContentResolver.getMasterSyncAutomatically();
        activity.onItemClick(grid, null, 3, 3);
        // Sync is compared with its value before the click, so the test holds whichever way it
        // started.
        assertEquals(!sync, ContentResolver.getMasterSyncAutomatically());
        activity.onItemClick(grid, null, 0, 0);
        assertTrue(modeFlag());
        // Turning save mode on from the drawer also switches Wi-Fi off, as the mode button does.
        assertFalse(wifi.isWifiEnabled());
        assertEquals(R.drawable.menu_mode_on, icon(grid, 0));

        // No app may switch GPS: its settings screen opens instead.
        activity.onItemClick(grid, null, 4, 4);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // Brightness cycles through its four levels.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 10);
        // From a brightness of 10, each click moves to the next level, and the icon follows as 50,
        // 100, 0 and 25.
        int[] icons = { R.drawable.menu_brightness_50, R.drawable.menu_brightness_100, R.drawable.menu_brightness_0, R.drawable.menu_brightness_25 };
        for (int icon : icons) {
            activity.onItemClick(grid, null, 2, 2);
            assertEquals(icon, icon(grid, 2));
        }
        // Brightness changes can start activities, so they are cleared; the next started activity
        // must then be the feedback chooser.
        shadowOf(app).clearNextStartedActivities();

        otherAppsRunning("com.example.mail");
        activity.onItemClick(grid, null, 1, 1);
        assertEquals(0, runningProcesses());
        // After a clean, the clean icon shows its off state.
        assertEquals(R.drawable.menu_clean_off, icon(grid, 1));

        // Reopening shows the states as they are now.
        wifi.setWifiEnabled(true);
        activity.onDrawerOpened();
        assertEquals(R.drawable.menu_wifi_on, icon(grid, 6));

        activity.onItemClick(grid, null, 7, 7);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The chooser wraps the mail intent in EXTRA_INTENT, so the subject and body are read from
        // the inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Battery Manager feedback(1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Model: " + Build.MODEL + "\n"));
    }

    private static int icon(GridView grid, int position) {
        // Each adapter item carries its icon's drawable id in number, and its label in label.
        return ((TaggedValue) grid.getAdapter().getItem(position)).number;
    }

    @Test
    public void brightnessFromOutsideAnActivityIsAppliedByItsOwnScreen() {
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        // Called through the hub without any activity, the change has to start
        // BrightnessChangeActivity to take effect.
        SettingsHub.getInstance(app).getModuleManager().switchBrightness();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BrightnessChangeActivity.class.getName(), started.getComponent().getClassName());
        BrightnessChangeActivity activity = Robolectric.buildActivity(BrightnessChangeActivity.class, started).setup().get();
        // A window brightness of 1f is full brightness as the started activity applies it.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
        assertFalse(activity.isFinishing());
        // The activity closes itself within 300 ms of the clock after applying the level.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeScreenWidgetStartsServicesCleansAndSwitchesMode() {
        // A null action checks the services the widget started in start(). Boot and restartAction
        // must each start both again, UpdateViewService first.
        for (String action : new String[] { null, Intent.ACTION_BOOT_COMPLETED, BatteryManagerWidget.restartAction }) {
            if (action != null) {
                app.sendBroadcast(new Intent(action));
                idle();
            }
            assertEquals(UpdateViewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            assertEquals(PowerMgrService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        }

        otherAppsRunning("com.example.mail", "com.example.game");
        app.sendBroadcast(new Intent(BatteryManagerWidget.clickAction));
        idle();
        assertEquals(0, runningProcesses());
        // The widget credits the charging time less the percent: 4644 - 57 seconds.
        assertEquals("2 apps closed, time gained: 1 h 16 min", ShadowToast.getTextOfLatestToast());
        assertEquals(76, saveTime());

        wifi.setWifiEnabled(true);
        app.sendBroadcast(new Intent(BatteryManagerWidget.modeClickAction));
        idle();
        assertTrue(modeFlag());
        assertFalse(wifi.isWifiEnabled());
        // After switching on, the widget's text reads Save mode, while the screen's button would
        // read Normal mode.
        assertEquals("Save mode", text(widget(), R.id.mode_text));
    }

    @Test
    public void firstStartAddsAModeAndModuleChangesAreBroadcast() {
        SettingsHub hub = SettingsHub.getInstance(app);
        // The first getInstance on empty preferences adds My mode at index 3 and makes it current.
        assertEquals(3, SettingsHub.getCurrentMode());
        assertEquals("My mode", app.getSharedPreferences("modePreferences", Context.MODE_PRIVATE).getString("modeName3", null));

        hub.getModuleManager().getModule(2).setState(1);
        // The broadcast's command carries 2, the index passed to getModule.
        assertEquals(2, lastBroadcast("com.dalrolio.batterymanager.MODEMODIFIED").getIntExtra("command", -1));
    }

    @Test
    public void aboutScreenShowsTheVersion() {
        GridView grid = (GridView) open().findViewById(R.id.gridView);
        // The ninth grid item, at position 8, is About.
        assertEquals("About", ((TaggedValue) grid.getAdapter().getItem(8)).label);
        grid.performItemClick(null, 8, 8);
        Intent started = shadowOf(app).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        assertEquals("Version 1.0", text(about.getWindow().getDecorView(), R.id.aboutVersion));
    }

    @Test
    public void levelIconBandsFollowTheLevel() {
        MainActivity activity = open();
        // Each pair is a level and the icon expected for it: 15 is where level_10 begins, and 48
        // is where level_50 begins.
        int[][] bands = { { 14, R.drawable.level_5 }, { 15, R.drawable.level_10 }, { 47, R.drawable.level_40 },
                { 48, R.drawable.level_50 }, { 94, R.drawable.level_5_to_10 }, { 100, R.drawable.level_10_to_25 } };
        for (int[] band : bands) {
            battery(band[0], BatteryManager.BATTERY_STATUS_DISCHARGING);
            assertEquals("level " + band[0], band[1], res(activity.findViewById(R.id.batteryIcon).getBackground()));
        }
        // A level of 0 shows the same icon as 100.
        battery(0, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(R.drawable.level_10_to_25, res(activity.findViewById(R.id.batteryIcon).getBackground()));
    }

    @Test
    public void savedTimeTextSplitsHoursMinutesAndSeconds() {
        ProcessKiller killer = ProcessKiller.getInstance(app);
        // A count of 0 gives the nothing-to-clean toast, whatever the time.
        killer.showCleanResult(0, 500);
        assertEquals("Nothing to clean.", ShadowToast.getTextOfLatestToast());
        // 3725 s drops its 5 seconds to give 1 h 2 min. Exactly 3600 s shows as 60 min but 7200 s
        // as 2 h, and seconds appear only below a minute.
        String[][] cases = { { "3725", "1 h 2 min" }, { "3600", "60 min" }, { "7200", "2 h" }, { "59", "59 s" } };
        for (String[] c : cases) {
            killer.showCleanResult(3, Integer.parseInt(c[0]));
            assertEquals("3 apps closed, time gained: " + c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void saveAndRestoreTouchOnlyManagedModules() {
        ModeManager manager = SettingsHub.getInstance(app).getModuleManager();
        wifi.setWifiEnabled(true);
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        manager.saveState();
        manager.disableAll();
        assertFalse(wifi.isWifiEnabled());
        // Auto-rotate is not among the modules disableAll switches, so it stays on.
        assertTrue(manager.isAutoRotate());

        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        // Only the saved modules are restored: Wi-Fi comes back on, but rotation keeps the 0 set
        // after saving.
        manager.restoreState();
        assertTrue(wifi.isWifiEnabled());
        assertFalse(manager.isAutoRotate());
    }

    @Test
    public void onlyAFreshInstallAddsTheMode() throws Exception {
        SettingsHub.getInstance(app);
        // A new process with its preferences kept must not run the first-start setup again.
        Host.newProcess();
        SettingsHub.getInstance(app);
        assertEquals(3, SettingsHub.getCurrentMode());
        // Four modes sit at indexes 0 to 3, so a second added mode would have created modeName4.
        assertEquals(4, app.getSharedPreferences("modePreferences", Context.MODE_PRIVATE).getInt("modeCount", 0));
        assertNull(app.getSharedPreferences("modePreferences", Context.MODE_PRIVATE).getString("modeName4", null));
    }
}
