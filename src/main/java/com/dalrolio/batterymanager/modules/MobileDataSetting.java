package com.dalrolio.batterymanager.modules;

import android.content.Context;
import android.provider.Settings;

/**
 * Mobile data, the base module that ModeManager watches apart from the others. Apps may read it but not switch it: the user switches it in the settings.
 */
public final class MobileDataSetting extends Module {

	public MobileDataSetting(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Mobile data";
	}

	@Override
	public int getState() {
		return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0);
	}

	@Override
	protected void apply(int state) {
	}

	@Override
	public boolean isAvailable() {
		return false;
	}
}
