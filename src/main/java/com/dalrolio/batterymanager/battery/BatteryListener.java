package com.dalrolio.batterymanager.battery;

/**
 * Receives every battery reading that BatteryInfo makes.
 */
public interface BatteryListener {
	void onBatteryChanged(BatteryStatus status);
}
