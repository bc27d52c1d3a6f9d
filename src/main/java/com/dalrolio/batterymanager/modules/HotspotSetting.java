package com.dalrolio.batterymanager.modules;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi hotspot. Apps may read it but not switch it: the user switches it in the settings.
 */
public final class HotspotSetting extends Module {

	public HotspotSetting(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Hotspot";
	}

	@Override
	public int getState() {
		return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).isWifiApEnabled() ? 1 : 0;
	}

	@Override
	protected void apply(int state) {
	}

	@Override
	public boolean isManaged() {
		return true;
	}

	@Override
	public boolean isAvailable() {
		return false;
	}
}
