package com.dalrolio.batterymanager.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalrolio.batterymanager.battery.BatteryInfo;

/**
 * Started with PowerMgrService by the widget: asks for a remaining-time estimate, which
 * PowerMgrService passes on to the widget's views, and stops.
 */
public class UpdateViewService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		sendBroadcast(new Intent(BatteryInfo.remainingTimeAction));
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
