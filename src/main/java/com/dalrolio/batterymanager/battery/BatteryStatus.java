package com.dalrolio.batterymanager.battery;

/**
 * One battery reading. level is the charge in percent and status is BatteryManager's status;
 * remainingTime and chargingTime are estimates in seconds.
 */
public final class BatteryStatus {
	public int level;
	public int status;
	public int remainingTime;
	public int chargingTime;
}
