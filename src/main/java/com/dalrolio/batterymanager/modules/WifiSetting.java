/*
 * Reads and switches Wi-Fi through WifiManager, fetched again on each call; enabled reads as 1,
 * and any state other than 1 turns Wi-Fi off.
 */
package com.dalrolio.batterymanager.modules;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi.
 */
public final class WifiSetting extends Module {

	public WifiSetting(Context context) {
		super(context);
	}

	private WifiManager wifi() {
		return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	@Override
	public String getName() {
		return "Wi-Fi";
	}

	@Override
	public int getState() {
		return wifi().isWifiEnabled() ? 1 : 0;
	}

	@Override
	protected void apply(int state) {
		wifi().setWifiEnabled(state == 1);
	}

	@Override
	public boolean isManaged() {
		return true;
	}
}
