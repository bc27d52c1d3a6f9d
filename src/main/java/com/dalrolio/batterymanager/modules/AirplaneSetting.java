package com.dalrolio.batterymanager.modules;

import android.content.Context;
import android.provider.Settings;

/**
 * Airplane mode. Apps may read it but not switch it: the user switches it in the settings.
 */
public final class AirplaneSetting extends Module {

	public AirplaneSetting(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Airplane mode";
	}

	@Override
	public int getState() {
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
	}

	@Override
	protected void apply(int state) {
	}

	@Override
	public boolean isAvailable() {
		return false;
	}
}
