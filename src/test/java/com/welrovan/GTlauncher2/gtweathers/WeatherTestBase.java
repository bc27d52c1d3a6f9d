/*
 * Sets up what every weather test needs: one local weather server per test class, set as the JVM's
 * HTTP proxy so the app's requests reach it. Before each test it connects a Wi-Fi network and sets
 * the static fields the app shares between screens to fixed values. open() and waitFor() poll
 * instead of blocking, because the app loads on its own threads and posts back to the main looper.
 */
package com.welrovan.GTlauncher2.gtweathers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;
import com.welrovan.GTlauncher2.util.NetworkChecker;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import weatherstub.WeatherServer;

/** The weather server stand-in as the JVM's HTTP proxy, a network, and fresh shared weather state. */
@RunWith(RobolectricTestRunner.class)
public abstract class WeatherTestBase {
    static HttpServer server;
    protected Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the proxy properties then send the app's plain
        // HTTP requests there.
        server = WeatherServer.start(0, WeatherServer.DATA);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        network(true);
        // These statics are set before each test because they outlive any one activity;
        // selectionState 0 clears any selection a test left behind.
        NetworkChecker.screenWidth = 320;
        NetworkChecker.screenHeight = 470;
        WeatherUtils.temperatureUnit = "C";
        WeatherUtils.placeMissing = false;
        WeatherUtils.selectionState = 0;
    }

    protected void network(boolean up) {
        // A null active network is how a test takes the device offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Opens the weather screen and waits until its pages show (with a network) or it gave up. */
    static ActivityController<GTWeatherActivity> open() throws Exception {
        ActivityController<GTWeatherActivity> controller = Robolectric.buildActivity(GTWeatherActivity.class).setup();
        GTWeatherActivity activity = controller.get();
        // Returns once the page adapter is set or the activity has given up and is finishing.
        waitFor(() -> activity.adapter != null || activity.isFinishing());
        return controller;
    }

    /** Lets the app's threads run and the main looper idle until done holds (at most 10 s). */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 200 turns of 50 ms, about 10 s. The final assert fails the test if done never
        // held.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
