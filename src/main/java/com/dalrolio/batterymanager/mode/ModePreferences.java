package com.dalrolio.batterymanager.mode;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The modes kept in SharedPreferences: their count, the current mode, the names and ids of the
 * added modes and the first-run flag. Changes are written by commit.
 */
public final class ModePreferences {
	private final SharedPreferences preferences;
	private final SharedPreferences.Editor editor;
	private int modeCount;
	private int currentMode;
	private boolean firstRun;

	public ModePreferences(Context context) {
		preferences = context.getSharedPreferences("modePreferences", Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public void setModuleCounts(int activeCount, int moduleCount) {
		editor.putInt("activeModuleCount", activeCount);
		editor.putInt("moduleCount", moduleCount);
	}

	public void load() {
		modeCount = getSavedModeCount();
		currentMode = getSavedCurrentMode();
		firstRun = preferences.getBoolean("firstRun", false);
	}

	/** The stored count, the three built-in modes until a mode is added. */
	public int getSavedModeCount() {
		return preferences.getInt("modeCount", ModeResources.modeIds.length);
	}

	/** The stored current mode, -1 until one is chosen. */
	public int getSavedCurrentMode() {
		return preferences.getInt("currentMode", -1);
	}

	/** Adds a mode after the last one and makes it the current mode. */
	public void addMode(String name, int id) {
		editor.putString("modeName" + modeCount, name);
		editor.putInt("modeId" + modeCount, id);
		currentMode = modeCount;
		modeCount++;
		editor.putInt("modeCount", modeCount);
		editor.putInt("currentMode", currentMode);
	}

	/** Stores the ids of the built-in modes at their positions. */
	public void storeDefaultModes() {
		for (int i = 0; i < ModeResources.modeIds.length; i++) {
			editor.putInt("modeId" + i, ModeResources.modeIds[i]);
		}
	}

	public boolean isFirstRun() {
		return firstRun;
	}

	public void setFirstRun(boolean firstRun) {
		this.firstRun = firstRun;
		editor.putBoolean("firstRun", firstRun);
	}

	public void commit() {
		editor.commit();
	}

	public int getModeCount() {
		return modeCount;
	}

	public int getCurrentMode() {
		return currentMode;
	}

	public String getModeName(int index) {
		return preferences.getString("modeName" + index, "");
	}
}
