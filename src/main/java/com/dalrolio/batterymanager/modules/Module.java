package com.dalrolio.batterymanager.modules;

import android.content.Context;

/**
 * One device setting that a mode can switch. Switches use 0 for off and 1 for on; a module with
 * more states says so. The level is the state unless a module says otherwise.
 */
public abstract class Module {
	/** The on state of a switch. */
	public static final int ENABLED = 1;

	protected final Context context;
	private ModuleListener listener;

	protected Module(Context context) {
		this.context = context;
	}

	/** Shown in toasts and used as the key of the saved state. */
	public abstract String getName();

	/** Reads the setting from the system. */
	public abstract int getState();

	/** Switches the system setting. Only called while isAvailable is true. */
	protected abstract void apply(int state);

	/**
	 * Does nothing where no app may switch the setting. Otherwise switches it and tells the
	 * listener the state asked for, since some settings take a moment to follow.
	 */
	public final void setState(int state) {
		if (!isAvailable()) {
			return;
		}
		apply(state);
		if (listener != null) {
			listener.onModuleChanged(this, state, state);
		}
	}

	public int getLevel() {
		return getState();
	}

	public boolean isOn() {
		return getState() == ENABLED;
	}

	/** True for the settings that save mode switches off. */
	public boolean isManaged() {
		return false;
	}

	/** False where the platform lets no app switch the setting. */
	public boolean isAvailable() {
		return true;
	}

	public final void setListener(ModuleListener listener) {
		this.listener = listener;
	}
}
