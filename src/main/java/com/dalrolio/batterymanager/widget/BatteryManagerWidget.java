/*
 * Home-screen widget provider that reacts to its own click broadcasts and to boot or restart by
 * redrawing through WidgetUpdater and broadcasting battery data. The "batteryInfoXmlName"
 * preferences are the shared state. updateWidgetState stores percent, times, charging flag and
 * protect level there, and the click path in onReceive reads them back, adds credited minutes to
 * batterySaveTime and redraws. A mode click toggles power saving through ModeManager and the
 * modeFlag preference, which buildViews also reads for the mode label. Boot, restart and onUpdate
 * each start two services and schedule UpdateTask.
 */
package com.dalrolio.batterymanager.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.dalrolio.batterymanager.PowerMgrService;
import com.dalrolio.batterymanager.ProcessKiller;
import com.dalrolio.batterymanager.R;
import com.dalrolio.batterymanager.battery.BatteryInfo;
import com.dalrolio.batterymanager.battery.BatteryStatus;
import com.dalrolio.batterymanager.mode.ModeManager;
import com.dalrolio.batterymanager.mode.SettingsHub;
import com.dalrolio.batterymanager.notify.ToastHelper;
import com.dalrolio.batterymanager.service.UpdateViewService;
import com.dalrolio.batterymanager.appwidget.WidgetUpdater;

import java.util.Timer;

public class BatteryManagerWidget extends AppWidgetProvider {

    /**
     * clickAction and modeClickAction are set on the PendingIntents built in buildViews and
     * checked in onReceive.
     */
    public static String clickAction = "CLICK";
    public static String modeClickAction = "MODE_CLICK";
    /**
     * Action of the broadcast sent after each redraw. It carries the charging flag, the percent,
     * the matching time and batterySaveTime.
     */
    public static String batteryDataAction = "com.dalrolio.batterymanager.battery.data";
    /**
     * Handled exactly like ACTION_BOOT_COMPLETED in onReceive.
     */
    public static String restartAction = "com.gtlauncher.batterymanager.second";
    
    /** One Timer thread for the process, whichever provider instance schedules on it. */
    private static final Timer updateTimer = new Timer(true);

    /**
     * Runs UpdateTask once, immediately, on the update Timer's thread rather than the broadcast
     * thread.
     */
    private void scheduleUpdate(Context context) {
        updateTimer.schedule(
                new UpdateTask(this, context), 
                0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
        }
        if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
        }
        // When ProcessKiller is not inactive, only ToastHelper's message appears: nothing is
        // killed and no preference changes.
        if (clickAction.equals(action)) {
            int chargingTime = 0;
            int percent = 0;

            // This percent feeds only the savedSeconds credit. The widget below draws the stored
            // batteryPercent instead.
            BatteryInfo batteryInfo = BatteryInfo.getInstance(context);
            percent = batteryInfo.getPercent();

            ProcessKiller processKiller = ProcessKiller.getInstance(context);
            boolean isInactive = processKiller.isInactive();

            if (!isInactive) {
                ToastHelper toastHelper = ToastHelper.getInstance(context);
                toastHelper.show();
            } else {
                int killCount = processKiller.killBackgroundProcesses();
                // The default credit is 180 seconds. It becomes chargingTime - percent only if
                // something was killed and both values are positive. For example, 90 and 40 give
                // 50, and 30 and 40 give -10.
                int savedSeconds = 3 * 60;
                if (killCount > 0) {
                    chargingTime = batteryInfo.getChargingTime();
                    if (percent > 0 && chargingTime > 0) {
                        savedSeconds = (chargingTime - percent);
                    }
                }
                // showCleanResult gets the kill count and the credit in seconds before any
                // preference is touched.
                processKiller.showCleanResult(killCount, savedSeconds);
                // Reads the values updateWidgetState last stored, so the remaining and charging
                // times were already divided by 60 and capped there.
                SharedPreferences sp = context.getSharedPreferences(
                        "batteryInfoXmlName", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                int mSaveTime = 0;
                int mProtectLevel = 0;
                
                int clockTheme = sp.getInt("batteryHealth", 0);
                int onChargePercent = sp.getInt("batteryPercent", 0);
                // The clock theme is derived from the stored percent: below 21 gives 3, otherwise 2.
                // The batteryHealth value read above is always replaced.
                if (onChargePercent < 21) {
                    clockTheme = 3;
                }
                else {
                    clockTheme =2;
                }
                int mBatteryTime = sp.getInt("batteryRemainingTime", 0);
                // Values from 6000 up become 5999, the most the widget's clock shows.
                if (mBatteryTime >= 6000)
                    mBatteryTime = 5999;
                int mChargingTime = sp.getInt("batteryChargingTime", 0);
                if (mChargingTime >= 6000)
                    mChargingTime = 5999;
                Boolean mIsCharging = sp.getBoolean("batteryIsCharging", false);
                mSaveTime = sp.getInt("batterySaveTime", 0);
                mProtectLevel = sp.getInt("batterySaveProtectLevel", 0);
                // Adds whole minutes by integer division. The default 180 adds 3, anything from -59
                // to 59 adds 0, and -70 subtracts 1.
                mSaveTime = mSaveTime + (savedSeconds / 60);
                // From 6000 up the counter resets to 0 and the protect level rises by one.
                // updateWidgetState applies the same rollover.
                if (mSaveTime >= 6000) {
                    mSaveTime = 0;
                    mProtectLevel++;
                }
                
                // Only the save time and protect level are written back. The other values read
                // here stay as updateWidgetState stored them.
                editor.putInt("batterySaveTime", mSaveTime);
                editor.putInt("batterySaveProtectLevel", mProtectLevel);
                editor.commit();
                
                // Charging passes empty percent text, a visible charge icon and the charging time.
                // Discharging passes "N%", an invisible icon and the remaining time. Each broadcast carries the matching time extra.
                if (mIsCharging) {
                    WidgetUpdater.updateWidget(
                            context,
                            onChargePercent,
                            "", 
                            View.VISIBLE,
                            context.getResources().getString(R.string.status_charging), 
                            mChargingTime, 
                            clockTheme,
                            mSaveTime,
                            context.getResources().getString(R.string.power_protect_enabled));
                    Intent intentData = new Intent();
                    intentData.setAction(batteryDataAction);
                    intentData.putExtra("mIsCharging",mIsCharging);
                    intentData.putExtra("mPercent",onChargePercent);
                    intentData.putExtra("mChargingTime",mChargingTime);
                    intentData.putExtra("batterySaveTime",mSaveTime);
                    context.sendBroadcast(intentData);
                } else {
                    WidgetUpdater.updateWidget(
                            context,
                            onChargePercent,
                            onChargePercent + "%", 
                            View.INVISIBLE,
                            context.getResources().getString(R.string.status_discharging), 
                            mBatteryTime, 
                            clockTheme,
                            mSaveTime,
                            context.getResources().getString(R.string.power_protect_enabled));
                    Intent intentData = new Intent();
                    intentData.setAction(batteryDataAction);
                    intentData.putExtra("mIsCharging",mIsCharging);
                    intentData.putExtra("mPercent",onChargePercent);
                    intentData.putExtra("mRemainingBatteryTime",mBatteryTime);
                    intentData.putExtra("batterySaveTime",mSaveTime);
                    context.sendBroadcast(intentData);
                }
            }
        }

        // Boot and restart take the same path as onUpdate: both services start, then UpdateTask is
        // scheduled on the update Timer.
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)
                || action.equals(restartAction)) {
            context.startService(new Intent(context, UpdateViewService.class));
            context.startService(new Intent(context, PowerMgrService.class));
            scheduleUpdate(context);
        }
        
        // The stored modeFlag picks the direction. True restores the module state and clears the
        // flag. False saves the state, disables all modules and sets the flag. The widget text and
        // a toast then follow the new state.
        if (BatteryManagerWidget.modeClickAction.equals(action)) {
            SharedPreferences sp = context.getSharedPreferences(
                    "batteryInfoXmlName", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            boolean mode = sp.getBoolean("modeFlag", false);
            if (mode) {
                ModeManager modeManager = SettingsHub.getInstance(context)
                        .getModuleManager();
                modeManager.restoreState();
                
                editor.putBoolean("modeFlag", false);
                // This commit persists only the flag. switch_mode, added after it, is written by
                // the final commit after the branch.
                editor.commit();
                editor.putString("switch_mode",
                    context.getResources().getString(R.string.power_save_disabled));
                WidgetUpdater.updateWidgetText(context,
                            context.getResources().getString(R.string.power_save_disabled));
                Toast.makeText(context,
                        context.getResources().getString(R.string.power_save_disabled_toast_text),
                        Toast.LENGTH_SHORT).show();
            } else {
                ModeManager modeManager = SettingsHub.getInstance(context)
                        .getModuleManager();
                // saveState is called before disableAll, and restoreState is the call made when
                // the flag is next cleared.
                modeManager.saveState();
                modeManager.disableAll();
                
                editor.putBoolean("modeFlag", true);
                editor.commit();
                editor.putString("switch_mode",
                        context.getResources().getString(R.string.power_save_enabled));
                WidgetUpdater.updateWidgetText(context,
                        context.getResources().getString(R.string.power_save_enabled));
                Toast.makeText(context,
                        context.getResources().getString(R.string.power_save_enabled_toast_text),
                            Toast.LENGTH_SHORT).show();
            }
            editor.commit();
        }
        // AppWidgetProvider.onReceive dispatches the standard widget broadcasts, such as
        // APPWIDGET_UPDATE to onUpdate. The custom actions handled above pass through it without
        // effect.
        super.onReceive(context, intent);
    }

    /**
     * appWidgetIds is not used. Each update starts both services and schedules UpdateTask, the
     * same way boot does.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {
        context.startService(new Intent(context, UpdateViewService.class));
        context.startService(new Intent(context, PowerMgrService.class));
        scheduleUpdate(context);
    }

    /**
     * Any widget drawn from these views sends clickAction when the whole widget is tapped and
     * modeClickAction when the mode text is tapped.
     */
    public static RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget);

        Intent intent = new Intent(context, BatteryManagerWidget.class);
        intent.setAction(BatteryManagerWidget.clickAction);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_all, pendingIntent);
        
        // The same Intent is reused with a new action. Because the action differs, this
        // PendingIntent does not match the first one even with request code 0, and
        // FLAG_UPDATE_CURRENT refreshes an existing match instead of making a new one.
        intent.setAction(BatteryManagerWidget.modeClickAction);
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.mode_text, pendingIntent2);
        
        SharedPreferences sp = context
                .getSharedPreferences(
                        "batteryInfoXmlName",
                        Context.MODE_PRIVATE);
        // The label shows the state that modeFlag holds at build time, and reads as disabled when
        // the flag was never written.
        boolean mode = sp.getBoolean("modeFlag", false);
        if(mode){
            views.setTextViewText(R.id.mode_text, context.getResources().getString(R.string.power_save_enabled));
        }else{
            views.setTextViewText(R.id.mode_text, context.getResources().getString(R.string.power_save_disabled));
        }
        return views;
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Turns a BatteryStatus into stored preferences and a widget redraw, then broadcasts the same
     * data. Unlike the click path in onReceive, it adds nothing to batterySaveTime.
     */
    public static void updateWidgetState(Context context, BatteryStatus status) {
        // Charging means BATTERY_STATUS_CHARGING or either of the status codes 101 and 102.
        // Anything else takes the discharging branch.
        Boolean mIsCharging = ((status.status == BatteryManager.BATTERY_STATUS_CHARGING) || ((status.status == 101) || (status.status == 102)));
        int percent = status.level;
        int clockTheme = 0;
        int mBatteryTime = 0;
        int mChargingTime = 0;

        // Same thresholds as the click path: level 20 gives theme 3 and level 21 gives 2.
        if (percent < 21) {
            clockTheme = 3;
        }
        else {
            clockTheme =2;
        }

        // Integer division by 60 drops the remainder, so 3725 becomes 62, and 360000 becomes 6000
        // before the cap lowers it to 5999. These stored results are what the click path reads
        // back.
        mBatteryTime = status.remainingTime / 60;
        if (mBatteryTime >= 6000)
            mBatteryTime = 5999;
        mChargingTime = status.chargingTime / 60;
        if (mChargingTime >= 6000)
            mChargingTime = 5999;

        SharedPreferences sp = context
                .getSharedPreferences(
                        "batteryInfoXmlName",
                        Context.MODE_PRIVATE);
        sp.getString("switch_mode",
                context.getResources().getString(R.string.power_save_disabled));
        
        int mSaveTime = sp.getInt("batterySaveTime", 0);
        int mProtectLevel = sp.getInt("batterySaveProtectLevel", 0);
        // Only the raised protect level is written below. batterySaveTime itself is not among the
        // keys this method stores.
        if (mSaveTime >= 6000) {
            mProtectLevel = mProtectLevel + 1;
            mSaveTime = 0;
        }

        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("batteryPercent", percent);
        editor.putInt("batteryRemainingTime", mBatteryTime);
        editor.putInt("batteryChargingTime", mChargingTime);
        // batteryHealth holds the level in tens, so 47 stores 4. The click path reads it but then
        // replaces it.
        editor.putInt("batteryHealth", percent / 10);
        editor.putBoolean("batteryIsCharging", mIsCharging);
        editor.putInt("batterySaveProtectLevel", mProtectLevel);
        // commit writes synchronously, so the values are stored before the redraw and broadcast
        // below.
        editor.commit();
        
        // Same argument layout as the click path: charging shows the charge icon and charging
        // time, and discharging shows "N%" and the remaining time.
        if (mIsCharging) {
            WidgetUpdater.updateWidget(
                    context,
                    percent,
                    "", 
                    View.VISIBLE,
                    context.getResources().getString(R.string.status_charging), 
                    mChargingTime, 
                    clockTheme,
                    mSaveTime,
                    context.getResources().getString(R.string.power_protect_enabled));
             Intent intent = new Intent();
             intent.setAction(batteryDataAction);
             intent.putExtra("mIsCharging",mIsCharging);
             intent.putExtra("mPercent",percent);
             intent.putExtra("mChargingTime",mChargingTime);
             intent.putExtra("batterySaveTime",mSaveTime);
             context.sendBroadcast(intent);
        } else {
            WidgetUpdater.updateWidget(
                    context,
                    percent,
                    percent + "%", 
                    View.INVISIBLE,
                    context.getResources().getString(R.string.status_discharging), 
                    mBatteryTime, 
                    clockTheme,
                    mSaveTime,
                    context.getResources().getString(R.string.power_protect_enabled));
             Intent intent = new Intent();
             intent.setAction(batteryDataAction);
             intent.putExtra("mIsCharging",mIsCharging);
             intent.putExtra("mPercent",percent);
             intent.putExtra("mRemainingBatteryTime",mBatteryTime);
             intent.putExtra("batterySaveTime",mSaveTime);
             context.sendBroadcast(intent);
        }
    }
}
