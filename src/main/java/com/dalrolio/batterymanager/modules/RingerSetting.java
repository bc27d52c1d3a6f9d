/*
 * Switches the ringer between normal and silent through AudioManager. Both vibrate and silent read
 * as 0, and any state other than 1 sets silent.
 */
package com.dalrolio.batterymanager.modules;

import android.content.Context;
import android.media.AudioManager;

/**
 * The ringer: on rings, off is silent.
 */
public final class RingerSetting extends Module {

	public RingerSetting(Context context) {
		super(context);
	}

	/**
	 * Looked up again on each call rather than kept in a field.
	 */
	private AudioManager audio() {
		return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	@Override
	public String getName() {
		return "Ringer";
	}

	@Override
	public int getState() {
		return audio().getRingerMode() == AudioManager.RINGER_MODE_NORMAL ? 1 : 0;
	}

	@Override
	protected void apply(int state) {
		audio().setRingerMode(state == 1 ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_SILENT);
	}
}
