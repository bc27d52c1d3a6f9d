package com.welrovan.GTlauncher2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.GTlauncher2.gtweathers.GTWeatherActivity;
import com.welrovan.GTlauncher2.gtweathers.GTWeatherService;
import com.welrovan.GTlauncher2.util.NetworkChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import com.dalrolio.batterymanager.MainActivity;
import com.dalrolio.batterymanager.widget.BatteryManagerWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import weatherstub.WeatherServer;

/**
 * Robolectric is the host: each method starts one program as Android would, plays the host's part
 * where Robolectric doesn't, prints what the screen shows and saves it as target/screens/NAME.png.
 * Left out of `mvn test`; run one with `mvn test -Dtest=Start#NAME`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { Host.KillingActivityManager.class, Host.WidgetHost.class })
public class Start {

    /** The battery manager's screen, after the boot that starts its services, at 57 % discharging. */
    @Test
    public void battery() throws Exception {
        boot();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        settle();
        show("battery", activity.getWindow().getDecorView(), 0, 0);
    }

    /** The battery manager's home-screen widget, placed with AppWidgetManager as host. */
    @Test
    public void widget() throws Exception {
        boot();
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(BatteryManagerWidget.class, R.layout.widget);
        runServices();
        settle();
        show("widget", shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id), 1000, 400);
    }

    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Plays the host: a battery at 57 %, BOOT_COMPLETED, and the services it started. */
    void boot() throws Exception {
        Host.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();
        runServices();
    }

    /** Runs each service the app started, as Android would: created once, then started each time. */
    void runServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, services.size());
        }
    }

    /**
     * The weather screen as the weather widget opens it (curwoeid, the launcher home having set the
     * screen size), with a network and the weather server stand-in.
     */
    @Test
    public void weather() throws Exception {
        weatherServer();
        Context app = RuntimeEnvironment.getApplication();
        int w = app.getResources().getDisplayMetrics().widthPixels, h = app.getResources().getDisplayMetrics().heightPixels;
        NetworkChecker.screenWidth = w;
        NetworkChecker.screenHeight = h;
        GTWeatherActivity activity = Robolectric.buildActivity(GTWeatherActivity.class,
                new Intent(app, GTWeatherActivity.class).putExtra("curwoeid", "2459115")).setup().visible().get();
        TextView title = (TextView) activity.findViewById(R.id.viewflowindic);
        for (int i = 0; i < 20 && title.getText().length() == 0; i++) {
            settle();
        }
        show("weather", activity.getWindow().getDecorView(), w, h);
    }

    /** The launcher's home screen with its battery and weather widgets, after boot, with a network. */
    @Test
    public void launcher() throws Exception {
        boot();
        weatherServer();
        services.put(GTWeatherService.class.getName(), Host.bindable(GTWeatherService.class));
        Launcher activity = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        settle();
        runServices();
        TextView city = (TextView) activity.findViewById(R.id.cityText);
        for (int i = 0; i < 20 && !city.getText().toString().contains("New York"); i++) {
            settle();
        }
        show("launcher", activity.getWindow().getDecorView(), 0, 0);
    }

    /** A network, and the weather server stand-in: the one the command line names, else one started here. */
    static void weatherServer() throws Exception {
        if (System.getProperty("http.proxyPort") == null) {
            HttpServer server = WeatherServer.start(0, WeatherServer.DATA);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        }
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Lets the main looper run what is due, giving the app's timer threads a moment first. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Prints the visible texts and images of the view tree and writes it to target/screens/NAME.png. */
    static void show(String name, View root, int width, int height) throws Exception {
        if (width > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        System.out.println("== " + name);
        print(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getPath());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + id + ": \"" + ((TextView) view).getText() + "\"" + image(view.getBackground()));
        } else if (view instanceof ImageView) {
            System.out.println(indent + id + ":" + image(((ImageView) view).getDrawable()) + image(view.getBackground()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static String image(Drawable drawable) {
        int res = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
        return res > 0 ? " [" + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(res) + "]" : "";
    }
}
