package com.dalrolio.batterymanager.notify;

import android.content.Context;
import android.widget.Toast;

import com.dalrolio.batterymanager.R;

/**
 * Singleton holding the application context. Its toast answers a clean asked for within 60
 * seconds of the last one.
 */
public final class ToastHelper {
	private static ToastHelper instance;
	private final Context context;

	public static ToastHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ToastHelper(context.getApplicationContext());
		}
		return instance;
	}

	private ToastHelper(Context context) {
		this.context = context;
	}

	public void show() {
		Toast.makeText(context, R.string.toast_just_cleaned, Toast.LENGTH_SHORT).show();
	}
}
