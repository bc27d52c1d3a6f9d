/*
 * Reads and writes the vibrate-when-ringing system value directly, so the state is the stored
 * number, 0 when it is unset, and apply writes whatever state it is given unchanged.
 */
package com.dalrolio.batterymanager.modules;

import android.content.Context;
import android.provider.Settings;

/**
 * Vibration when the phone rings.
 */
public final class VibrationSetting extends Module {

	public VibrationSetting(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Vibration";
	}

	@Override
	public int getState() {
		return Settings.System.getInt(context.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, 0);
	}

	@Override
	protected void apply(int state) {
		Settings.System.putInt(context.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, state);
	}

	@Override
	public boolean isManaged() {
		return true;
	}
}
