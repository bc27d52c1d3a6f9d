package com.welrovan.GTlauncher2.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrovan.GTlauncher2.R;

final class BatteryReceiver extends BroadcastReceiver {
	
	final BatteryWidget owner;
	BatteryReceiver(BatteryWidget owner) {
		this.owner = owner;
	}
	
	
	
	@Override
	public void onReceive(Context mContext, Intent intent) {
		String action = intent.getAction();
		if (action.equals(owner.actionRemoved)) {
		} else if (action.equals(owner.actionBatteryData)) {
			owner.charging = intent.getExtras().getBoolean("mIsCharging");
			owner.chargingTime = intent.getExtras().getInt("mChargingTime");
			owner.batterySaveTime = intent.getExtras().getInt("batterySaveTime");
			owner.remainingBatteryTime = intent.getExtras().getInt(
					"mRemainingBatteryTime");
			owner.percent = intent.getExtras().getInt("mPercent");

			if (owner.charging) {

				int time = owner.chargingTime;
				int timeIdle = owner.batterySaveTime;
				int percent = owner.percent;
				int minuteOnes = (time % 60) % 10;
				int minuteTens = (time % 60) / 10;
				int hourOnes = (time / 60) % 10;
				int hourTens = (time / 60) / 10;
				int minuteOnesIdle = (timeIdle % 60) % 10;
				int minuteTensIdle = (timeIdle % 60) / 10;
				int hourOnesIdle = (timeIdle / 60) % 10;
				int hourTensIdle = (timeIdle / 60) / 10;
				if (percent >= 20) {
					owner.hourTens.setBackgroundResource(owner.digitIconsCharging[hourTens]);
					owner.hourOnes.setBackgroundResource(owner.digitIconsCharging[hourOnes]);
					owner.minuteTens.setBackgroundResource(owner.digitIconsCharging[minuteTens]);
					owner.minuteOnes.setBackgroundResource(owner.digitIconsCharging[minuteOnes]);
					owner.colon.setBackgroundResource(R.drawable.colon);
				} else {
					owner.colon.setBackgroundResource(R.drawable.colon_red);
					owner.hourTens.setBackgroundResource(owner.digitIconsIdle[hourTens]);
					owner.hourOnes.setBackgroundResource(owner.digitIconsIdle[hourOnes]);
					owner.minuteTens.setBackgroundResource(owner.digitIconsIdle[minuteTens]);
					owner.minuteOnes.setBackgroundResource(owner.digitIconsIdle[minuteOnes]);
				}
				owner.remainingHourTens.setBackgroundResource(owner.digitIconsCharging[hourTensIdle]);
				owner.remainingHourOnes.setBackgroundResource(owner.digitIconsCharging[hourOnesIdle]);
				owner.remainingMinuteTens.setBackgroundResource(owner.digitIconsCharging[minuteTensIdle]);
				owner.remainingMinuteOnes.setBackgroundResource(owner.digitIconsCharging[minuteOnesIdle]);
				owner.remainingColon.setBackgroundResource(R.drawable.colon);
				owner.root.invalidate();

			} else {
				int time = owner.remainingBatteryTime;
				int timeIdle = owner.batterySaveTime;
				int percent = owner.percent;
				int minuteOnes = (time % 60) % 10;
				int minuteTens = (time % 60) / 10;

				int hourOnes = (time / 60) % 10;
				int hourTens = (time / 60) / 10;

				int minuteOnesIdle = (timeIdle % 60) % 10;
				int minuteTensIdle = (timeIdle % 60) / 10;

				int hourOnesIdle = (timeIdle / 60) % 10;
				int hourTensIdle = (timeIdle / 60) / 10;

				if (percent >= 20) {
					owner.hourTens.setBackgroundResource(owner.digitIconsCharging[hourTens]);
					owner.hourOnes.setBackgroundResource(owner.digitIconsCharging[hourOnes]);
					owner.colon.setBackgroundResource(R.drawable.colon);
					owner.minuteTens.setBackgroundResource(owner.digitIconsCharging[minuteTens]);
					owner.minuteOnes.setBackgroundResource(owner.digitIconsCharging[minuteOnes]);
				} else {
					owner.hourTens.setBackgroundResource(owner.digitIconsIdle[hourTens]);
					owner.hourOnes.setBackgroundResource(owner.digitIconsIdle[hourOnes]);
					owner.colon.setBackgroundResource(R.drawable.colon_red);
					owner.minuteTens.setBackgroundResource(owner.digitIconsIdle[minuteTens]);
					owner.minuteOnes.setBackgroundResource(owner.digitIconsIdle[minuteOnes]);
				}
				owner.remainingHourTens.setBackgroundResource(owner.digitIconsCharging[hourTensIdle]);
				owner.remainingHourOnes.setBackgroundResource(owner.digitIconsCharging[hourOnesIdle]);
				owner.remainingColon.setBackgroundResource(R.drawable.colon);
				owner.remainingMinuteTens.setBackgroundResource(owner.digitIconsCharging[minuteTensIdle]);
				owner.remainingMinuteOnes.setBackgroundResource(owner.digitIconsCharging[minuteOnesIdle]);

				owner.root.invalidate();

			}
			if (owner.charging) {
				owner.chargingIcon.setVisibility(View.VISIBLE);
				owner.percentText.setText("");
			} else {
				owner.chargingIcon.setVisibility(View.INVISIBLE);
				owner.percentText.setText("" + owner.percent + "%");
			}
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
