/*
 * Maps the system brightness setting to states 0, 4, 5 and 6 and back. fraction turns a manual
 * state into a share of the 0 to 255 range, which is used both for the system value and for one
 * window's override.
 */
package com.dalrolio.batterymanager.modules;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen brightness. State 0 is automatic brightness; 4, 5 and 6 are a quarter, half and full
 * brightness.
 */
public final class Brightness extends Module {

	public Brightness(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Brightness";
	}

	@Override
	public int getState() {
		ContentResolver resolver = context.getContentResolver();
		if (Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
			return 0;
		}
		int value = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
		// The thresholds sit at or above what apply writes: state 4 stores 63, state 5 stores 127
		// and state 6 stores 255, so each reads back as the same state.
		return value <= 64 ? 4 : value <= 128 ? 5 : 6;
	}

	@Override
	protected void apply(int state) {
		ContentResolver resolver = context.getContentResolver();
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, state == 0
				? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		if (state != 0) {
			// The cast truncates: state 5 gives 255 × 0.5 = 127.5, which is stored as 127.
			Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, (int) (255 * fraction(state)));
		}
	}

	/**
	 * Applies a state to one window at once; 0 leaves the window to the system setting.
	 */
	public static void applyToWindow(Window window, int state) {
		WindowManager.LayoutParams params = window.getAttributes();
		params.screenBrightness = fraction(state);
		window.setAttributes(params);
	}

	private static float fraction(int state) {
		// Any other state, 0 included, gives the no-override value, so a window follows the system
		// setting.
		return state == 4 ? 0.25f : state == 5 ? 0.5f : state == 6 ? 1f
				: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
	}
}
