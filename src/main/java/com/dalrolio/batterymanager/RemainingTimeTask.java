/*
 * Timer task that, when run, sends the BatteryInfo.remainingTimeAction broadcast through the
 * MainActivity it was given.
 */
package com.dalrolio.batterymanager;

import android.content.Intent;

import com.dalrolio.batterymanager.battery.BatteryInfo;

import java.util.TimerTask;

final class RemainingTimeTask extends TimerTask{
	final MainActivity activity;
	RemainingTimeTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.sendBroadcast(new Intent(BatteryInfo.remainingTimeAction));
	}
}
