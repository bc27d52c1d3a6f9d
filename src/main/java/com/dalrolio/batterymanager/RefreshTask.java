package com.dalrolio.batterymanager;

import android.content.Intent;

import com.dalrolio.batterymanager.battery.BatteryInfo;

import java.util.TimerTask;

/**
 * Runs on PowerMgrService's background timer and asks for a new remaining-time estimate, so the
 * times shown keep up between battery changes.
 */
final class RefreshTask extends TimerTask {
	final PowerMgrService service;

	RefreshTask(PowerMgrService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.sendBroadcast(new Intent(BatteryInfo.remainingTimeAction));
	}
}
