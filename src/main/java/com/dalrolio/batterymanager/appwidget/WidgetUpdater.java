package com.dalrolio.batterymanager.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.dalrolio.batterymanager.R;
import com.dalrolio.batterymanager.widget.BatteryManagerWidget;

/**
 * 
 * Handles home screen widget's icon update based on battery level.
 * Controls main battery manager widget icon, and appearance of timer in the homescreen.
 * 
 * PUBLIC METHODS:
 * 1. updateWidgetText()
 * 2. updateWidget()
 */
public final class WidgetUpdater
{
	public static int[]  batteryLevelIcons = {
			2130837894, 2130837884, 2130837895, 2130837906, 2130837917, 2130837928, 2130837939,
			2130837950, 2130837961, 2130837972, 2130837883 };	
	
	public static int[]  allIcons = {
			2130837882, 2130837894, 2130837905, 2130837916, 2130837927, 2130837938, 2130837949,
			2130837960, 2130837971, 2130837982, 2130837884, 2130837885, 2130837886, 2130837887, 2130837888, 2130837889,
			2130837890, 2130837891, 2130837892, 2130837893, 2130837895, 2130837896, 2130837897, 2130837898, 2130837899,
			2130837900, 2130837901, 2130837902, 2130837903, 2130837904, 2130837906, 2130837907, 2130837908, 2130837909,
			2130837910, 2130837911, 2130837912, 2130837913, 2130837914, 2130837915, 2130837917, 2130837918, 2130837919,
			2130837920, 2130837921, 2130837922, 2130837923, 2130837924, 2130837925, 2130837926, 2130837928, 2130837929,
			2130837930, 2130837931, 2130837932, 2130837933, 2130837934, 2130837935, 2130837936, 2130837937, 2130837939,
			2130837940, 2130837941, 2130837942, 2130837943, 2130837944, 2130837945, 2130837946, 2130837947, 2130837948,
			2130837950, 2130837951, 2130837952, 2130837953, 2130837954, 2130837955, 2130837956, 2130837957, 2130837958,
			2130837959, 2130837961, 2130837962, 2130837963, 2130837964, 2130837965, 2130837966, 2130837967, 2130837968,
			2130837969, 2130837970, 2130837972, 2130837973, 2130837974, 2130837975, 2130837976, 2130837977, 2130837978,
			2130837979, 2130837980, 2130837981, 2130837883
	};
	
	/** Digit images 0-9 used in the timers. */
	private static int[] smallDigitIcons = {
			R.drawable.widget_high_digit_0, R.drawable.widget_high_digit_1, R.drawable.widget_high_digit_2,
			R.drawable.widget_high_digit_3, R.drawable.widget_high_digit_4, R.drawable.widget_high_digit_5,
			R.drawable.widget_high_digit_6, R.drawable.widget_high_digit_7, R.drawable.widget_high_digit_8,
			R.drawable.widget_high_digit_9
	};
	
	/** Digit images 0-9 used in the timer for theme 3. */
	private static int[] largeDigitIcons = {
		R.drawable.widget_lower_digit_0, R.drawable.widget_lower_digit_1, R.drawable.widget_lower_digit_2,
		R.drawable.widget_lower_digit_3, R.drawable.widget_lower_digit_4, R.drawable.widget_lower_digit_5,
		R.drawable.widget_lower_digit_6, R.drawable.widget_lower_digit_7, R.drawable.widget_lower_digit_8,
		R.drawable.widget_lower_digit_9
	};

	/** Images for the ":" separator char, indexed by theme - 1. */
	private static int[] separatorIcons = {
		R.drawable.widget_high_digit_dian, R.drawable.widget_high_digit_dian, R.drawable.widget_lower_digit_dian
	};
	
	private static int[] percentIcons = {
		R.drawable.battery_battery_bg_10, R.drawable.battery_battery_bg_20,
		R.drawable.battery_battery_bg_30, R.drawable.battery_battery_bg_40,
		R.drawable.battery_battery_bg_50, R.drawable.battery_battery_bg_60,
		R.drawable.battery_battery_bg_70, R.drawable.battery_battery_bg_80,
		R.drawable.battery_battery_bg_90, R.drawable.battery_battery_bg_100,
		R.drawable.battery_battery_bg_100
	};
	
	private static int[] emptyIcons = new int[]{};
		
	/**
	 * Sets the ":" separator image for the given theme.
	 * 
	 * @param inputWidget
	 * @param theme
	 */
	private static void setSeparatorIcon(final RemoteViews inputWidget, final int theme)
	{
		// Only themes 1 to 3 set an image, which keeps theme-1 inside the array, and themes 1 and
		// 2 share one id. Any other theme leaves the separator untouched.
		switch (theme)
		{
		case 1: inputWidget.setImageViewResource(R.id.clock_sep, separatorIcons[theme-1]); break;
		case 2: inputWidget.setImageViewResource(R.id.clock_sep, separatorIcons[theme-1]); break;
		case 3: inputWidget.setImageViewResource(R.id.clock_sep, separatorIcons[theme-1]); break;
		default: break;
		}
	}
	
	/**
	 * Sets the status text of the widget.
	 * 
	 * @param context
	 * @param titleMessage
	 */
	public static void updateWidgetText(final Context context, final String titleMessage)
	{
		// Builds a new view set and applies it to every instance of the widget provider.
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context); // Initialize instances.
		final RemoteViews widget = BatteryManagerWidget.buildViews(context);
		
		widget.setTextViewText(R.id.widget_status_tv, titleMessage);
		
		appWidgetManager.updateAppWidget(new ComponentName(context, BatteryManagerWidget.class), widget); //Apply changes.
	}
		
	/**
	 * Updates the widget, main icon of Battery manager home screen widget, and its timers.
	 */
	public static void updateWidget(
			final Context context, final int level, final String batteryLevel, final int chargeIconVisibility,
			final String timerTitle, final int timerMinutes, final int currentTheme, final int savedMinutes, final String sleepTitle)
	{
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context); // Initialize instances
		// The battery image bands are tens of the level, except that the second runs 10 to 20 and
		// the third 21 to 29. A level of 0, or above 100, matches no band and sets no image.
		final RemoteViews widget = BatteryManagerWidget.buildViews(context);
		
		//updates the battery icon as the battery level changes.
		if (level > 0 && level < 10){
			widget.setImageViewResource(R.id.widget_battery_iv, R.drawable.battery_battery_bg_10);
		}else if ( level >= 10 && level <  21){
			widget.setImageViewResource(R.id.widget_battery_iv, R.drawable.battery_battery_bg_20);
		}else if ( level >= 21 && level <  30){
			widget.setImageViewResource(R.id.widget_battery_iv, R.drawable.battery_battery_bg_30); 
		}else if ( level >= 30 && level <  40){
			widget.setImageViewResource(R.id.widget_battery_iv, R.drawable.battery_battery_bg_40);
		}else if ( level >= 40 && level <  50){
			widget.setImageViewResource(R.id.widget_battery_iv, R.drawable.battery_battery_bg_50);
		}else if ( level >= 50 && level <  60){
			widget.setImageViewResource(R.id.widget_battery_iv, R.drawable.battery_battery_bg_60); 
		}else if ( level >= 60 && level <  70){
			widget.setImageViewResource(R.id.widget_battery_iv, R.drawable.battery_battery_bg_70);
		}else if ( level >= 70 && level <  80){
			widget.setImageViewResource(R.id.widget_battery_iv, R.drawable.battery_battery_bg_80);
		}else if ( level >= 80 && level <  90){
			widget.setImageViewResource(R.id.widget_battery_iv, R.drawable.battery_battery_bg_90);
		}else if ( level >= 90 && level <= 100){
			widget.setImageViewResource(R.id.widget_battery_iv, R.drawable.battery_battery_bg_100);
		}

		widget.setTextViewText(R.id.widget_battery_level_tv, batteryLevel);	// updates the battery level text
		widget.setImageViewResource(R.id.widget_ac_tv, R.drawable.battery_charge);
		// Callers must pass View.VISIBLE, INVISIBLE or GONE.
		widget.setViewVisibility(R.id.widget_ac_tv, chargeIconVisibility); // visibility of the icon
		widget.setTextViewText(R.id.widget_timer_tv, timerTitle); // update the timer title
		
		// Parse and separate the digits of the time into singles.
		final int hours = timerMinutes/60;
		// timerMinutes is in minutes, so 754 gives 12 hours 34 minutes and the digits 1, 2, 3, 4.
		// The hour tens digit indexes a ten-entry array, so values must lie in 0 to 5999 (99:59).
		// 6000 or any negative value throws.
		final int hourTens = hours/10;
		final int hourOnes = hours%10;
		final int minutes = timerMinutes%60;
		final int minuteTens = minutes/10;	// left digit of the time
		final int minuteOnes = minutes%10;	// right digit
		
		// Set appropriate icon, depending on what theme the user is using.
		if(currentTheme == 3){
			// Theme 3 uses large digits and theme 2 small ones. Any other theme leaves the timer
			// digits and background unset.
			widget.setImageViewResource(R.id.clock_lt, largeDigitIcons[hourTens]);	// Set the hour tens digit
			widget.setImageViewResource(R.id.clock_rt, largeDigitIcons[hourOnes]);	// Set the hour ones digit
			setSeparatorIcon(widget, currentTheme);
			widget.setImageViewResource(R.id.clock_lb, largeDigitIcons[minuteTens]); //Set minute tens digit
			widget.setImageViewResource(R.id.clock_rb, largeDigitIcons[minuteOnes]); //Set minute ones digit
			
			widget.setImageViewResource(R.id.widget_timer_bg_iv, R.drawable.clean_lower_selector);
		} else if(currentTheme == 2){
			widget.setImageViewResource(R.id.clock_lt, smallDigitIcons[hourTens]);	// Set the hour tens digit
			widget.setImageViewResource(R.id.clock_rt, smallDigitIcons[hourOnes]);	// Set the hour ones digit
			setSeparatorIcon(widget, currentTheme);
			widget.setImageViewResource(R.id.clock_lb, smallDigitIcons[minuteTens]); //Set minute tens digit
			widget.setImageViewResource(R.id.clock_rb, smallDigitIcons[minuteOnes]); //Set minute ones digit
			widget.setImageViewResource(R.id.widget_timer_bg_iv, R.drawable.clean_selector);
		}
		
		
		// Second clock.
		final int sleepHours = savedMinutes/60;
		// savedMinutes is split the same way as timerMinutes, so 125 shows as 02:05, with the same 0
		// to 5999 limit. This clock always uses small digits, whatever the theme.
		final int sleepHourTens = sleepHours/10;
		final int sleepHourOnes = sleepHours%10;
		final int sleepMinutes = savedMinutes%60;
		final int sleepMinuteTens = sleepMinutes/10;	// left digit of the time
		final int sleepMinuteOnes = sleepMinutes%10;	// right digit
		widget.setImageViewResource(R.id.widget_sleep_clock_lt, smallDigitIcons[sleepHourTens]);	// Set the hour tens digit
		widget.setImageViewResource(R.id.widget_sleep_clock_rt, smallDigitIcons[sleepHourOnes]);	// Set the hour ones digit
		// Index 1 is the theme-2 separator image.
		widget.setImageViewResource(R.id.widget_sleep_clock_sep, separatorIcons[1]);	// separator (:)
		widget.setImageViewResource(R.id.widget_sleep_clock_lb, smallDigitIcons[sleepMinuteTens]); //Set minute tens digit		
		widget.setImageViewResource(R.id.widget_sleep_clock_rb, smallDigitIcons[sleepMinuteOnes]); //Set minute ones digit
		//Update the text under timer
		widget.setTextViewText(R.id.widget_blank_tv, sleepTitle);
		
		// All changes go out in this one update, so nothing shows before it.
		appWidgetManager.updateAppWidget(new ComponentName(context, BatteryManagerWidget.class), widget); //Apply changes.
	}
}
