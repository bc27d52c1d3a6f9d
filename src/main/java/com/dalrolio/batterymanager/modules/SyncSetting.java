/*
 * Reads and sets the single account-wide auto-sync flag through ContentResolver's static methods,
 * so the context goes unused; any state other than 1 turns sync off.
 */
package com.dalrolio.batterymanager.modules;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Automatic sync of all accounts.
 */
public final class SyncSetting extends Module {

	public SyncSetting(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Auto sync";
	}

	@Override
	public int getState() {
		return ContentResolver.getMasterSyncAutomatically() ? 1 : 0;
	}

	@Override
	protected void apply(int state) {
		ContentResolver.setMasterSyncAutomatically(state == 1);
	}

	@Override
	public boolean isManaged() {
		return true;
	}
}
