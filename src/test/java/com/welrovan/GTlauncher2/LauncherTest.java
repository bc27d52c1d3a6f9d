/*
 * Drives the launcher's home activity under Robolectric with the same host shadows as the battery
 * manager tests. Each test starts from fresh singletons, a sticky 57 % broadcast and a bound
 * GTWeatherService, then reads the home views' backgrounds, drawables and texts. The battery tests
 * check the clock digits, colours and the widget's taps. The weather tests check the widget
 * online, offline and after WEATHERCHANGED broadcasts, and the last test checks that closing the
 * home drops its receivers, binding and clock updates.
 */
package com.welrovan.GTlauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrolio.batterymanager.PowerMgrService;
import com.welrovan.GTlauncher2.gtweathers.GTWeatherActivity;
import com.welrovan.GTlauncher2.gtweathers.GTWeatherService;
import com.welrovan.GTlauncher2.gtweathers.WeatherTestBase;
import com.welrovan.GTlauncher2.gtweathers.dao.CityDao;
import com.welrovan.GTlauncher2.gtweathers.dao.ConditionFetcher;
import com.welrovan.GTlauncher2.gtweathers.model.ForecastInfo;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;
import com.welrovan.GTlauncher2.util.NetworkChecker;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The home screen with its battery and weather widgets, the battery manager and the weather server stand-in. */
@Config(shadows = { Host.KillingActivityManager.class, Host.WidgetHost.class })
public class LauncherTest extends WeatherTestBase {
    // Set by open() or directly by a test, and read by every view helper.
    private View home;

    @Before
    public void boot() throws Exception {
        Host.newProcess();
        battery(57);
        // Registers the service's binder for its intent, so the launcher's bindService reaches a
        // created GTWeatherService.
        Host.bindable(GTWeatherService.class);
    }

    private void battery(int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        home = Robolectric.buildActivity(Launcher.class).setup().visible().get().getWindow().getDecorView();
        // A further idle runs work posted during startup before the test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int background(int id) {
        return shadowOf(home.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private String clock(int hourTens, int hourOnes, int minuteTens, int minuteOnes) {
        // Joins resource entry names into an h h : m m string, such as num_1num_1:num_2num_4 for
        // 11:24.
        return name(background(hourTens)) + name(background(hourOnes)) + ":" + name(background(minuteTens)) + name(background(minuteOnes));
    }

    private String name(int res) {
        return app.getResources().getResourceEntryName(res);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsBothWidgetsAndTheBatteryFigures() {
        open();
        // The width stored in NetworkChecker while home starts matches its root view's width.
        assertEquals(NetworkChecker.screenWidth, home.findViewById(R.id.levelIcon).getRootView().getWidth());
        assertTrue(home.findViewById(R.id.weatherIcon).isShown());
        Set<String> started = new HashSet<>();
        // Drains every service the home started, so the checks do not depend on start order.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
            started.add(intent.getComponent().getShortClassName());
        }
        assertTrue(started.contains("com.dalrolio.batterymanager.PowerMgrService"));
        assertTrue(started.contains("com.dalrolio.batterymanager.service.UpdateViewService"));

        Robolectric.buildService(PowerMgrService.class).create();
        battery(57);
        // 11:24 is 684 minutes, the same estimate the battery manager shows for 57 %.
        assertEquals("num_1num_1:num_2num_4", clock(R.id.hourTens, R.id.hourOnes, R.id.minuteTens, R.id.minuteOnes));
        // The second clock shows the time gained by cleaning, which is 00:00 before any clean.
        assertEquals("num_0num_0:num_0num_0", clock(R.id.remainingHourTens, R.id.remainingHourOnes, R.id.remainingMinuteTens, R.id.remainingMinuteOnes));
        assertEquals(R.drawable.battery_20, background(R.id.levelIcon));
        assertEquals(R.drawable.editbox_yellow_little, background(R.id.percentText));
        assertEquals("57%", text(home, R.id.percentText));

        battery(15);
        // 15 % gives 180 minutes, still 12 a percent, but the digits and colon turn red and the
        // box turns from yellow to red.
        assertEquals("num_0_rednum_3_red:num_0_rednum_0_red", clock(R.id.hourTens, R.id.hourOnes, R.id.minuteTens, R.id.minuteOnes));
        assertEquals(R.drawable.colon_red, background(R.id.colon));
        assertEquals(R.drawable.battery_10, background(R.id.levelIcon));
        assertEquals(R.drawable.editbox_red_little, background(R.id.percentText));
    }

    @Test
    public void batteryWidgetTapsCleanAndSwitchSaveMode() {
        open();
        Robolectric.buildService(PowerMgrService.class).create();
        battery(57);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Host.backgroundApps("com.example.mail", "com.example.game"));
        click(R.id.levelIcon);
        // The same 4587 s as a widget click, shown as 1 h 16 min on the toast and 01:16 on the
        // second clock.
        assertEquals("2 apps closed, time gained: 1 h 16 min", ShadowToast.getTextOfLatestToast());
        assertEquals("num_0num_1:num_1num_6", clock(R.id.remainingHourTens, R.id.remainingHourOnes, R.id.remainingMinuteTens, R.id.remainingMinuteOnes));

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        click(R.id.modeButton);
        assertTrue(app.getSharedPreferences("batteryInfoXmlName", Context.MODE_PRIVATE).getBoolean("modeFlag", false));
        assertFalse(wifi.isWifiEnabled());
        // The button names the other mode: Normal while saving, Super save otherwise.
        assertEquals("Normal", text(home, R.id.modeButton));
        click(R.id.modeButton);
        assertFalse(app.getSharedPreferences("batteryInfoXmlName", Context.MODE_PRIVATE).getBoolean("modeFlag", true));
        assertTrue(wifi.isWifiEnabled());
        assertEquals("Super save", text(home, R.id.modeButton));
    }

    @Test
    public void weatherWidgetShowsTimeDateAndTheCityItIsTold() throws Exception {
        open();
        // Weather arrives from a background thread, so the test waits for the views instead of
        // idling once.
        waitFor(() -> text(home, R.id.cityText).equals("New York") && text(home, R.id.timeText).length() > 0);
        assertEquals(WeatherUtils.currentTime(), text(home, R.id.timeText));
        assertTrue(text(home, R.id.dateText).startsWith(WeatherUtils.currentDate() + " "));
        // The condition's reading is shown converted, as 20℃.
        assertEquals("20\u2103", text(home, R.id.temperatureText));
        assertEquals("Partly Cloudy", text(home, R.id.forecastText));
        assertEquals(WeatherUtils.weatherIcon(30), shadowOf(((ImageView) home.findViewById(R.id.weatherIcon)).getDrawable()).getCreatedFromResId());

        app.sendBroadcast(new Intent("com.town.gt.app.WEATHERCHANGED").putExtra("woeid", "638242"));
        // The broadcast's woeid replaces the saved one, so Berlin's weather is fetched and shown.
        waitFor(() -> text(home, R.id.cityText).equals("Berlin"));

        click(R.id.weatherIcon);
        Intent weather = shadowOf(app).getNextStartedActivity();
        assertEquals(GTWeatherActivity.class.getName(), weather.getComponent().getClassName());
        // The weather screen receives the woeid last shown, not the first one.
        assertEquals("638242", weather.getStringExtra("curwoeid"));
        click(R.id.dateText);
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void weatherWidgetOfflineShowsTheStoredCityOrNoWeather() throws Exception {
        network(false);
        open();
        // Offline with nothing stored, loading fails and the city text shows No weather.
        assertEquals("No weather", text(home, R.id.cityText));

        // The city as the weather screen stores it, with its condition in the server's unit (°F).
        new CityDao(app).insert(WeatherUtils.fetchWeather("2459115"));
        ForecastInfo forecast = new ForecastInfo();
        forecast.setWoeid("2459115");
        forecast.setText("Sunny");
        new ConditionFetcher(app).insert(forecast);
        // Offline, the receiver loads from the database on the main thread without starting a
        // thread, so idling the looper is enough.
        app.sendBroadcast(new Intent("com.town.gt.app.WEATHERCHANGED").putExtra("woeid", "2459115"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New York", text(home, R.id.cityText));
        assertEquals("20\u2103", text(home, R.id.temperatureText));
        // The forecast text comes from the stored condition, not from the fetched weather.
        assertEquals("Sunny", text(home, R.id.forecastText));
        assertEquals(WeatherUtils.weatherIcon(30), shadowOf(((ImageView) home.findViewById(R.id.weatherIcon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void closedHomeLetsGoOfTheWidgetsClockReceiversAndService() throws Exception {
        // The controller is kept so the activity can be destroyed later.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup().visible();
        home = controller.get().getWindow().getDecorView();
        waitFor(() -> text(home, R.id.timeText).length() > 0);
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying the home must unregister the weather and battery-data receivers and unbind
        // the service.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("com.town.gt.app.WEATHERCHANGED")));
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("com.dalrolio.batterymanager.battery.data")));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        ((TextView) home.findViewById(R.id.timeText)).setText("");
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(home, R.id.timeText));
    }
}
