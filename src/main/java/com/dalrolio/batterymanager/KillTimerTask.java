package com.dalrolio.batterymanager;

import android.content.Intent;

import com.dalrolio.batterymanager.battery.BatteryInfo;

import java.util.TimerTask;

/**
 * Runs 30 seconds after a kill, when the killed processes are gone, and asks for a new
 * remaining-time estimate.
 */
final class KillTimerTask extends TimerTask {
	final ProcessKiller killer;

	KillTimerTask(ProcessKiller killer) {
		this.killer = killer;
	}

	@Override
	public final void run() {
		killer.context.sendBroadcast(new Intent(BatteryInfo.remainingTimeAction));
	}
}
