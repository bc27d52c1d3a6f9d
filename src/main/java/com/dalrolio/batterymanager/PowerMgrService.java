/*
 * Started service that registers with BatteryInfo and passes every battery change on to the home
 * screen widget and to MainActivity.onBatteryStatus. It also runs RefreshTask on its own timer for
 * as long as it lives. onBind returns null, so clients can start it but not bind to it. The fields
 * keep the last status values it received.
 */
package com.dalrolio.batterymanager;

import android.app.Service;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.IBinder;

import com.dalrolio.batterymanager.battery.BatteryInfo;
import com.dalrolio.batterymanager.battery.BatteryListener;
import com.dalrolio.batterymanager.battery.BatteryStatus;
import com.dalrolio.batterymanager.config.Flags;
import com.dalrolio.batterymanager.mode.ModeManager;
import com.dalrolio.batterymanager.mode.SettingsHub;
import com.dalrolio.batterymanager.widget.BatteryManagerWidget;

import java.util.Timer;
import java.util.TimerTask;

public class PowerMgrService extends Service implements BatteryListener {
    private static final boolean debugEnabled = Flags.enabled;

    /** battery info */
    private BatteryInfo batteryInfo;
    private ModeManager modeManager;
    private int batteryLevel;
    private int remainingTime;
    private int chargingTime;
    private int status;
    private boolean charging;

    /** settings */
    private SettingsHub settings;
    boolean running;

    private Timer timer = null;

    private Timer backgroundTimer = new Timer();
    private TimerTask refreshTask = new RefreshTask(this);
    
    @Override
    public void onCreate() {
    	com.umeng.a.a_2.b(this);
        settings = SettingsHub.getInstance(this);
        modeManager = settings.getModuleManager();
        batteryInfo = BatteryInfo.getInstance(this);
        batteryInfo.addListener(this);
        // The first run is immediate and later runs follow every 60,000 ms. The timer is cancelled
        // in onDestroy and cannot be rescheduled after that.
        backgroundTimer.schedule(refreshTask, 0, 60 * 1000);
    }

    @Override
    public void onDestroy() {
    	// Removing the listener first stops BatteryInfo from calling back into a destroyed
    	// service.
    	batteryInfo.removeListener(this);
    	backgroundTimer.cancel();
    	com.umeng.a.a_2.a(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onBatteryChanged(BatteryStatus status) {
        batteryLevel = status.level;
        remainingTime = status.remainingTime;
        chargingTime = status.chargingTime;
        this.status = status.status;
        // Counts status 101 and 102 as charging, the same as BATTERY_STATUS_CHARGING, matching
        // MainActivity.onBatteryStatus.
        charging = (status.status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status.status == 101 ||
                status.status == 102);

        BatteryManagerWidget.updateWidgetState (this, status);
        MainActivity.onBatteryStatus(status);
    }

}
