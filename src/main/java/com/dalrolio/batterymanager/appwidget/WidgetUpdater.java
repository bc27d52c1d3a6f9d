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
			2130838047, 2130838048, 2130838049, 2130838050, 2130838051, 2130838052, 2130838053,
			2130838054, 2130838055, 2130838056
	};
	
	/** Digit images 0-9 used in the timer for theme 3. */
	private static int[] largeDigitIcons = {
		2130838058, 2130838059, 2130838060, 2130838061, 2130838062, 2130838063, 2130838064,
		2130838065, 2130838066, 2130838067
	};

	/** Images for the ":" separator char, indexed by theme - 1. */
	private static int[] separatorIcons = {
		2130838057, 2130838057, 2130838068
	};
	
	private static int[] percentIcons = {
		2130837601, 2130837603, 2130837604, 2130837605, 2130837606, 2130837607, 2130837608,
		2130837609, 2130837610, 2130837602, 2130837602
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
			final Context context, final int level, final String batteryLevel, final int resourceId,
			final String timerTitle, final int remainingTime, final int currentTheme, final int hours, final String sleepTitle)
	{
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context); // Initialize instances
		// The battery image bands are tens of the level, except that the second runs 10 to 20 and
		// the third 21 to 29. A level of 0, or above 100, matches no band and sets no image.
		final RemoteViews widget = BatteryManagerWidget.buildViews(context);
		
		//updates the battery icon as the battery level changes.
		if (level > 0 && level < 10){
			widget.setImageViewResource(R.id.widget_battery_iv, 2130837601);
		}else if ( level >= 10 && level <  21){
			widget.setImageViewResource(R.id.widget_battery_iv, 2130837603);
		}else if ( level >= 21 && level <  30){
			widget.setImageViewResource(R.id.widget_battery_iv, 2130837604); 
		}else if ( level >= 30 && level <  40){
			widget.setImageViewResource(R.id.widget_battery_iv, 2130837605);
		}else if ( level >= 40 && level <  50){
			widget.setImageViewResource(R.id.widget_battery_iv, 2130837606);
		}else if ( level >= 50 && level <  60){
			widget.setImageViewResource(R.id.widget_battery_iv, 2130837607); 
		}else if ( level >= 60 && level <  70){
			widget.setImageViewResource(R.id.widget_battery_iv, 2130837608);
		}else if ( level >= 70 && level <  80){
			widget.setImageViewResource(R.id.widget_battery_iv, 2130837609);
		}else if ( level >= 80 && level <  90){
			widget.setImageViewResource(R.id.widget_battery_iv, 2130837610);
		}else if ( level >= 90 && level <= 100){
			widget.setImageViewResource(R.id.widget_battery_iv, 2130837602);
		}

		widget.setTextViewText(R.id.widget_battery_level_tv, batteryLevel);	// updates the battery level text
		widget.setImageViewResource(R.id.widget_ac_tv, 2130837611);
		// resourceId is used as a visibility value, so callers must pass View.VISIBLE, INVISIBLE
		// or GONE.
		widget.setViewVisibility(R.id.widget_ac_tv, resourceId); // visibility of the icon
		widget.setTextViewText(R.id.widget_timer_tv, timerTitle); // update the timer title
		
		// Parse and separate the digits of the time into singles.
		final int timeInMinutes = remainingTime/60;
		// remainingTime is in seconds, so 754 gives 12 minutes 34 seconds and the digits 1, 2, 3,
		// 4. The minute tens digit indexes a ten-entry array, so values must lie in 0 to 5999
		// (99:59). 6000 or any negative value throws.
		final int minuteLeftDigit = timeInMinutes/10;
		final int minuteRightDigit = timeInMinutes%10;
		final int timeInSeconds = remainingTime%60;
		final int secLT = timeInSeconds/10;	// left digit of the time
		final int secRT = timeInSeconds%10;	// right digit
		
		// Set appropriate icon, depending on what theme the user is using.
		if(currentTheme == 3){
			// Theme 3 uses large digits and theme 2 small ones. Any other theme leaves the timer
			// digits and background unset.
			widget.setImageViewResource(R.id.clock_lt, largeDigitIcons[minuteLeftDigit]);	// Set the active minute left digit
			widget.setImageViewResource(R.id.clock_rt, largeDigitIcons[minuteRightDigit]);	// Set the active minute right digit
			setSeparatorIcon(widget, currentTheme);
			widget.setImageViewResource(R.id.clock_lb, largeDigitIcons[secLT]); //Set left sec digit
			widget.setImageViewResource(R.id.clock_rb, largeDigitIcons[secRT]); //Set right sec digit
			
			widget.setImageViewResource(R.id.widget_timer_bg_iv, 2130837665);
		} else if(currentTheme == 2){
			widget.setImageViewResource(R.id.clock_lt, smallDigitIcons[minuteLeftDigit]);	// Set the active minute left digit
			widget.setImageViewResource(R.id.clock_rt, smallDigitIcons[minuteRightDigit]);	// Set the active minute right digit
			setSeparatorIcon(widget, currentTheme);
			widget.setImageViewResource(R.id.clock_lb, smallDigitIcons[secLT]); //Set left sec digit
			widget.setImageViewResource(R.id.clock_rb, smallDigitIcons[secRT]); //Set right sec digit
			widget.setImageViewResource(R.id.widget_timer_bg_iv, 2130837666);
		}
		
		
		// Second clock.
		final int sleepTimeInMinutes = hours/60;
		// hours is split the same way as remainingTime, so 125 shows as 02:05, with the same 0 to
		// 5999 limit. This clock always uses small digits, whatever the theme.
		final int sleepMinuteLeftDigit = sleepTimeInMinutes/10;
		final int sleepMinuteRightDigit = sleepTimeInMinutes%10;
		final int sleepTimeInSeconds = hours%60;
		final int sleepSecLT = sleepTimeInSeconds/10;	// left digit of the time
		final int sleepSecRT = sleepTimeInSeconds%10;	// right digit
		widget.setImageViewResource(R.id.widget_sleep_clock_lt, smallDigitIcons[sleepMinuteLeftDigit]);	// Set the active minute left digit
		widget.setImageViewResource(R.id.widget_sleep_clock_rt, smallDigitIcons[sleepMinuteRightDigit]);	// Set the active minute right digit
		// Index 1 is the theme-2 separator image.
		widget.setImageViewResource(R.id.widget_sleep_clock_sep, separatorIcons[1]);	// separator (:)
		widget.setImageViewResource(R.id.widget_sleep_clock_lb, smallDigitIcons[sleepSecLT]); //Set left sec digit		
		widget.setImageViewResource(R.id.widget_sleep_clock_rb, smallDigitIcons[sleepSecRT]); //Set right sec digit
		//Update the text under timer
		widget.setTextViewText(R.id.widget_blank_tv, sleepTitle);
		
		// All changes go out in this one update, so nothing shows before it.
		appWidgetManager.updateAppWidget(new ComponentName(context, BatteryManagerWidget.class), widget); //Apply changes.
	}
}
