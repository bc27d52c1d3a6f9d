package com.dalrolio.batterymanager.modules;

import android.content.Context;
import android.provider.Settings;

/**
 * Auto-rotate. State and level are 5 while the screen rotates with the device and 2 while it
 * doesn't.
 */
public final class ScreenRotation extends Module {

	public ScreenRotation(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Auto-rotate";
	}

	@Override
	public int getState() {
		return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1 ? 5 : 2;
	}

	@Override
	protected void apply(int state) {
		Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, state == 5 ? 1 : 0);
	}
}
