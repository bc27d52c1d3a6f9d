/*
 * Handles the mode-modified broadcast that SettingsHub.sendModeChanged sends, carrying the changed
 * module index as "command"; other actions return early.
 */
package com.dalrolio.batterymanager.mode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ModeChangeReceiver extends BroadcastReceiver {
	
	/**
	 * Supplies the context passed to SettingsHub.getInstance.
	 */
	final ModeManager manager;
	
	ModeChangeReceiver(ModeManager manager)
	{
		super();
		this.manager = manager;
	}
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		String action = intent.getAction();
		if (!action.equals("com.dalrolio.batterymanager.MODEMODIFIED")) {
			return;
		}
		intent.getIntExtra("command", -1);
		SettingsHub.getInstance(manager.context).getModuleManager();
	}
}
