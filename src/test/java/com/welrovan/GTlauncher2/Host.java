package com.welrovan.GTlauncher2;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RemoteViews;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSystemClock;

/** The host's parts that Robolectric leaves out, for the starts and tests (@Config(shadows = ...)). */
public final class Host {

    /** A killed package's processes end, as they do on a device. */
    @Implements(ActivityManager.class)
    public static class KillingActivityManager extends ShadowActivityManager {
        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            super.killBackgroundProcesses(packageName);
            List<ActivityManager.RunningAppProcessInfo> left = new ArrayList<>();
            for (ActivityManager.RunningAppProcessInfo process : getRunningAppProcesses()) {
                if (!Arrays.asList(process.pkgList).contains(packageName)) {
                    left.add(process);
                }
            }
            setProcesses(left);
        }
    }

    /** An update for a provider reaches each of its widgets, as the launcher's host does. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /** A new process: the app's singletons start again, as they do when Android starts the app. */
    public static void newProcess() throws Exception {
        for (String name : new String[] { "com.dalrolio.batterymanager.mode.SettingsHub", "com.dalrolio.batterymanager.mode.ModeManager",
                "com.dalrolio.batterymanager.mode.ModeHelper", "com.dalrolio.batterymanager.battery.BatteryInfo",
                "com.dalrolio.batterymanager.ProcessKiller", "com.dalrolio.batterymanager.notify.ToastHelper" }) {
            Field instance = Class.forName(name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The device has been up for a while.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
    }

    /** The service that a bindService for cls reaches, created as Android does on the first bind. */
    public static ServiceController<? extends Service> bindable(Class<? extends Service> cls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        ServiceController<? extends Service> service = Robolectric.buildService(cls, intent).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, intent.getComponent(), service.get().onBind(intent));
        return service;
    }

    /** Running processes of other apps in the background, one package each. */
    public static List<ActivityManager.RunningAppProcessInfo> backgroundApps(String... packages) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String name : packages) {
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(name, 0, new String[] { name });
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
            processes.add(process);
        }
        return processes;
    }
}
