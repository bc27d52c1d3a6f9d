package com.dalrolio.batterymanager.modules;

import android.content.Context;
import android.location.LocationManager;

/**
 * Network location. Apps may read it but not switch it: the user switches it in the settings.
 */
public final class LocationSetting extends Module {

	public LocationSetting(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Location";
	}

	@Override
	public int getState() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? 1 : 0;
	}

	@Override
	protected void apply(int state) {
	}

	@Override
	public boolean isAvailable() {
		return false;
	}
}
