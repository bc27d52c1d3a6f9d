/*
 * Timer task that the weather widget runs every second on the timer's thread. It refreshes the
 * date and time strings and the weekday, then posts statusRefresh through sendStatus.
 */
package com.welrovan.GTlauncher2.widget;

import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;

import java.util.Calendar;
import java.util.TimerTask;

final class RefreshTask extends TimerTask {
	private final WeatherWidget owner;

	RefreshTask(WeatherWidget owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.dateString = WeatherUtils.currentDate();
		this.owner.timeString = WeatherUtils.currentTime();
		Calendar calendar = Calendar.getInstance();
		this.owner.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		this.owner.sendStatus(WeatherWidget.statusRefresh);
	}
}
