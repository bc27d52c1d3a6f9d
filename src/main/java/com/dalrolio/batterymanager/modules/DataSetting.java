package com.dalrolio.batterymanager.modules;

import android.content.Context;
import android.provider.Settings;

/**
 * Mobile data while roaming. Apps may read it but not switch it: the user switches it in the settings.
 */
public final class DataSetting extends Module {

	public DataSetting(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Data roaming";
	}

	@Override
	public int getState() {
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DATA_ROAMING, 0);
	}

	@Override
	protected void apply(int state) {
	}

	@Override
	public boolean isAvailable() {
		return false;
	}
}
