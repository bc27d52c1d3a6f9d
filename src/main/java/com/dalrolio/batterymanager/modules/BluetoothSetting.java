/*
 * Reads and switches Bluetooth through the default adapter; an enabled adapter reads as 1, and a
 * disabled or missing adapter reads as 0.
 */
package com.dalrolio.batterymanager.modules;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * Bluetooth. Devices without an adapter have nothing to switch.
 */
public final class BluetoothSetting extends Module {

	public BluetoothSetting(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Bluetooth";
	}

	@Override
	public int getState() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null && adapter.isEnabled() ? 1 : 0;
	}

	@Override
	protected void apply(int state) {
		if (state == 1) {
			// Any state other than 1 disables, so 1 is the only on state.
			BluetoothAdapter.getDefaultAdapter().enable();
		} else {
			BluetoothAdapter.getDefaultAdapter().disable();
		}
	}

	@Override
	public boolean isManaged() {
		return true;
	}

	@Override
	public boolean isAvailable() {
		// No default adapter means there is no Bluetooth, and Module.setState then skips apply.
		return BluetoothAdapter.getDefaultAdapter() != null;
	}
}
