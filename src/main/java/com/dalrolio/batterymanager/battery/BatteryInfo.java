package com.dalrolio.batterymanager.battery;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that reads each battery change and each remaining-time request, estimates the times
 * and hands a BatteryStatus to every listener. It keeps only the application context.
 */
public final class BatteryInfo {
	/** Sent by RemainingTimeTask and the refresh tasks to ask for a new estimate. */
	public static final String remainingTimeAction = "com.dalrolio.batterymanager.action.RemainingTimeUpate";

	/** Seconds one percent of charge lasts while no other app runs: a full battery lasts 20 hours. */
	private static final int IDLE_SECONDS_PER_PERCENT = 720;
	/** The load of the device itself; each other app's running process adds one to it. */
	private static final int BASE_LOAD = 20;
	/** Seconds one percent takes to charge: an empty battery is full in 3 hours. */
	private static final int CHARGE_SECONDS_PER_PERCENT = 108;

	private static BatteryInfo instance;
	private final Context context;
	private final ArrayList listeners = new ArrayList();
	private int level;
	private int status;

	public static BatteryInfo getInstance(Context context) {
		if (instance == null) {
			instance = new BatteryInfo(context.getApplicationContext());
		}
		return instance;
	}

	private BatteryInfo(Context context) {
		this.context = context;
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		filter.addAction(remainingTimeAction);
		// The battery broadcast is sticky, so the last reading comes back at once.
		Intent battery = context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				read(intent);
				BatteryStatus batteryStatus = new BatteryStatus();
				batteryStatus.level = level;
				batteryStatus.status = status;
				batteryStatus.remainingTime = getBeginCapacity();
				batteryStatus.chargingTime = getChargingTime();
				for (Object listener : new ArrayList(listeners)) {
					((BatteryListener) listener).onBatteryChanged(batteryStatus);
				}
			}
		}, filter);
		if (battery != null) {
			read(battery);
		}
	}

	private void read(Intent intent) {
		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
					/ intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
		}
	}

	public void addListener(BatteryListener listener) {
		listeners.add(listener);
	}

	public void removeListener(BatteryListener listener) {
		listeners.remove(listener);
	}

	/** The charge in percent at the last reading. */
	public int getPercent() {
		return level;
	}

	/** Seconds until the battery is full at the rate a charger gives. */
	public int getChargingTime() {
		return (100 - level) * CHARGE_SECONDS_PER_PERCENT;
	}

	/**
	 * Seconds the charge lasts at the load of the processes running now. Taken before a clean.
	 */
	public int getBeginCapacity() {
		int others = 0;
		List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (!context.getPackageName().equals(process.processName)) {
					others++;
				}
			}
		}
		return level * IDLE_SECONDS_PER_PERCENT * BASE_LOAD / (BASE_LOAD + others);
	}

	/** The same estimate taken after a clean, so the difference is the time the clean saved. */
	public int getEndCapacity() {
		return getBeginCapacity();
	}
}
