package com.dalrolio.batterymanager;

import android.content.Intent;

import java.util.TimerTask;

/**
 * Runs once on a Timer thread and broadcasts a request to recompute the remaining time.
 */
final class RemainingTimeTask extends TimerTask{
	final MainActivity activity;
	RemainingTimeTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Intent intent = new Intent("com.dalrolio.batterymanager.action.RemainingTimeUpate");
		activity.sendBroadcast(intent);
	}
}
