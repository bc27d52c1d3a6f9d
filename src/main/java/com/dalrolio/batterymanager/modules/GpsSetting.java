package com.dalrolio.batterymanager.modules;

import android.content.Context;
import android.location.LocationManager;

/**
 * The GPS provider. Apps may read it but not switch it: the user switches it in the settings.
 */
public final class GpsSetting extends Module {

	public GpsSetting(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return "GPS";
	}

	@Override
	public int getState() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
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
