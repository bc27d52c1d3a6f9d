package com.dalrolio.batterymanager.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.TimerTask;

/**
 * The widget's one immediate update: every instance gets the layout with its taps and mode label.
 */
final class UpdateTask extends TimerTask {
	final Context context;

	UpdateTask(BatteryManagerWidget widget, Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		AppWidgetManager.getInstance(context).updateAppWidget(
				new ComponentName(context, BatteryManagerWidget.class), BatteryManagerWidget.buildViews(context));
	}
}
