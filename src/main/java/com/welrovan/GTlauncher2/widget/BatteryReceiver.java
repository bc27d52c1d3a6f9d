/*
 * Turns battery-data broadcasts into the owning widget's display. The extras of each data
 * broadcast are copied into the widget's fields. The main clock then shows the charging time while
 * charging and the remaining time otherwise, in red digits below 20 percent. A second clock shows
 * the save time in normal digits, and the percentage text and level icon are chosen by tens of
 * percent. Every view and icon table comes from the owner, so the owner must have looked up its
 * views before this receiver can draw.
 */
package com.welrovan.GTlauncher2.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrovan.GTlauncher2.R;

final class BatteryReceiver extends BroadcastReceiver {
	
	/**
	 * Widget whose fields this receiver writes and whose views it redraws.
	 */
	final BatteryWidget owner;
	BatteryReceiver(BatteryWidget owner) {
		this.owner = owner;
	}
	
	
	
	/**
	 * Runs for each registered action, and only the data action changes anything. Each data
	 * broadcast overwrites all five stored values, so nothing from an earlier broadcast carries
	 * over.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(owner.actionRemoved)) {
		} else if (action.equals(owner.actionBatteryData)) {
			// Bundle getters return false or 0 for absent keys, so a broadcast missing a key shows
			// as not charging or as zero.
			owner.charging = intent.getExtras().getBoolean("mIsCharging");
			owner.chargingTime = intent.getExtras().getInt("mChargingTime");
			owner.batterySaveTime = intent.getExtras().getInt("batterySaveTime");
			owner.remainingBatteryTime = intent.getExtras().getInt(
					"mRemainingBatteryTime");
			owner.percent = intent.getExtras().getInt("mPercent");

			if (owner.charging) {

				// Times are minutes split into HH:MM digits. For example, 135 gives 135 % 60 = 15
				// (tens 1, ones 5) and 135 / 60 = 2 (tens 0, ones 2), drawn as 02:15. Each digit
				// is used as an index into the ten-entry icon arrays.
				int time = owner.chargingTime;
				int savedTime = owner.batterySaveTime;
				int percent = owner.percent;
				int minuteOnes = (time % 60) % 10;
				int minuteTens = (time % 60) / 10;
				int hourOnes = (time / 60) % 10;
				int hourTens = (time / 60) / 10;
				int minuteOnesSaved = (savedTime % 60) % 10;
				int minuteTensSaved = (savedTime % 60) / 10;
				int hourOnesSaved = (savedTime / 60) % 10;
				int hourTensSaved = (savedTime / 60) / 10;
				// At 20 percent and above, the main clock and colon use the normal icons; from 0
				// to 19 they switch to the red set.
				if (percent >= 20) {
					owner.hourTens.setBackgroundResource(owner.digitIcons[hourTens]);
					owner.hourOnes.setBackgroundResource(owner.digitIcons[hourOnes]);
					owner.minuteTens.setBackgroundResource(owner.digitIcons[minuteTens]);
					owner.minuteOnes.setBackgroundResource(owner.digitIcons[minuteOnes]);
					owner.colon.setBackgroundResource(R.drawable.colon);
				} else {
					owner.colon.setBackgroundResource(R.drawable.colon_red);
					owner.hourTens.setBackgroundResource(owner.redDigitIcons[hourTens]);
					owner.hourOnes.setBackgroundResource(owner.redDigitIcons[hourOnes]);
					owner.minuteTens.setBackgroundResource(owner.redDigitIcons[minuteTens]);
					owner.minuteOnes.setBackgroundResource(owner.redDigitIcons[minuteOnes]);
				}
				// The save-time clock ignores the percentage and always uses normal digits and
				// colon.
				owner.remainingHourTens.setBackgroundResource(owner.digitIcons[hourTensSaved]);
				owner.remainingHourOnes.setBackgroundResource(owner.digitIcons[hourOnesSaved]);
				owner.remainingMinuteTens.setBackgroundResource(owner.digitIcons[minuteTensSaved]);
				owner.remainingMinuteOnes.setBackgroundResource(owner.digitIcons[minuteOnesSaved]);
				owner.remainingColon.setBackgroundResource(R.drawable.colon);
				// Redraws the inflated layout after its backgrounds change.
				owner.root.invalidate();

			} else {
				// Not charging: the same digit split as above, applied to the remaining battery
				// time instead of the charging time.
				int time = owner.remainingBatteryTime;
				int savedTime = owner.batterySaveTime;
				int percent = owner.percent;
				int minuteOnes = (time % 60) % 10;
				int minuteTens = (time % 60) / 10;

				int hourOnes = (time / 60) % 10;
				int hourTens = (time / 60) / 10;

				int minuteOnesSaved = (savedTime % 60) % 10;
				int minuteTensSaved = (savedTime % 60) / 10;

				int hourOnesSaved = (savedTime / 60) % 10;
				int hourTensSaved = (savedTime / 60) / 10;

				if (percent >= 20) {
					owner.hourTens.setBackgroundResource(owner.digitIcons[hourTens]);
					owner.hourOnes.setBackgroundResource(owner.digitIcons[hourOnes]);
					owner.colon.setBackgroundResource(R.drawable.colon);
					owner.minuteTens.setBackgroundResource(owner.digitIcons[minuteTens]);
					owner.minuteOnes.setBackgroundResource(owner.digitIcons[minuteOnes]);
				} else {
					owner.hourTens.setBackgroundResource(owner.redDigitIcons[hourTens]);
					owner.hourOnes.setBackgroundResource(owner.redDigitIcons[hourOnes]);
					owner.colon.setBackgroundResource(R.drawable.colon_red);
					owner.minuteTens.setBackgroundResource(owner.redDigitIcons[minuteTens]);
					owner.minuteOnes.setBackgroundResource(owner.redDigitIcons[minuteOnes]);
				}
				owner.remainingHourTens.setBackgroundResource(owner.digitIcons[hourTensSaved]);
				owner.remainingHourOnes.setBackgroundResource(owner.digitIcons[hourOnesSaved]);
				owner.remainingColon.setBackgroundResource(R.drawable.colon);
				owner.remainingMinuteTens.setBackgroundResource(owner.digitIcons[minuteTensSaved]);
				owner.remainingMinuteOnes.setBackgroundResource(owner.digitIcons[minuteOnesSaved]);

				owner.root.invalidate();

			}
			// While charging, the percentage text is emptied and the charging icon is shown.
			// Otherwise the icon is hidden but keeps its space, since INVISIBLE is used rather
			// than GONE.
			if (owner.charging) {
				owner.chargingIcon.setVisibility(View.VISIBLE);
				owner.percentText.setText("");
			} else {
				owner.chargingIcon.setVisibility(View.INVISIBLE);
				owner.percentText.setText("" + owner.percent + "%");
			}
			// Picks the level icon and text background by integer tens. For example, 47 / 10 = 4
			// gives battery_20 with the yellow box, 5 gives battery_10 with the red box, and 100
			// reaches case 10. A value with no matching case leaves both views as they were.
			switch (owner.percent / 10) {
			case 0:
				owner.levelIcon.setBackgroundResource(R.drawable.battery_10);
				owner.percentText.setBackgroundResource(R.drawable.editbox_red);
				break;
			case 1:
				owner.levelIcon.setBackgroundResource(R.drawable.battery_10);
				owner.percentText.setBackgroundResource(R.drawable.editbox_red_little);
				break;
			case 2:
				owner.levelIcon.setBackgroundResource(R.drawable.battery_20);
				owner.percentText.setBackgroundResource(R.drawable.editbox_orange);
				break;
			case 3:
				owner.levelIcon.setBackgroundResource(R.drawable.battery_20);
				owner.percentText.setBackgroundResource(R.drawable.editbox_orange_little);
				break;
			case 4:
				owner.levelIcon.setBackgroundResource(R.drawable.battery_20);
				owner.percentText.setBackgroundResource(R.drawable.editbox_yellow);
				break;
			case 5:
				owner.levelIcon.setBackgroundResource(R.drawable.battery_20);
				owner.percentText.setBackgroundResource(R.drawable.editbox_yellow_little);
				break;
			case 6:
				owner.levelIcon.setBackgroundResource(R.drawable.battery_20);
				owner.percentText.setBackgroundResource(R.drawable.editbox_green);
				break;
			case 7:
				owner.levelIcon.setBackgroundResource(R.drawable.battery_20);
				owner.percentText.setBackgroundResource(R.drawable.editbox_green_litle);
				break;
			case 8:
				owner.levelIcon.setBackgroundResource(R.drawable.battery_20);
				owner.percentText.setBackgroundResource(R.drawable.editbox_green_dark);
				break;
			case 9:
				owner.levelIcon.setBackgroundResource(R.drawable.battery_20);
				owner.percentText.setBackgroundResource(R.drawable.editbox_green_dark_little);
				break;
			case 10:
				owner.levelIcon.setBackgroundResource(R.drawable.battery_20);
				owner.percentText.setBackgroundResource(R.drawable.editbox_blue_litle);
				break;
			}

		}

	}
}
