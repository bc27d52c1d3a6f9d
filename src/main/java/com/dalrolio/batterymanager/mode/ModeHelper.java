package com.dalrolio.batterymanager.mode;

import android.content.Context;

/**
 * Singleton that SettingsHub keeps beside its ModeManager; it names the mode a fresh install adds.
 */
public final class ModeHelper {
	private static ModeHelper instance;

	public static ModeHelper getInstance(Context context, ModeManager manager) {
		if (instance == null) {
			instance = new ModeHelper();
		}
		return instance;
	}

	/** The id of the mode a fresh install adds: the first id after the built-in modes. */
	public static int getDefaultModeId() {
		return ModeResources.modeIds.length;
	}
}
