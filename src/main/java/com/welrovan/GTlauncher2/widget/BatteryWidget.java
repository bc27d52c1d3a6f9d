/*
 * Home-screen battery panel that reports a {4, 1} span, built from an inflated layout whose digit,
 * colon, level and text views are kept in package-private fields. The constructor asks for data by
 * broadcast and registers one BatteryReceiver for three actions. That receiver then writes the
 * battery fields here and redraws the views. Clicks on the level icon and mode button are passed
 * on as broadcasts, long presses are handled as a long press of the widget itself, and detaching
 * from the window unregisters the receiver.
 */
package com.welrovan.GTlauncher2.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.GTlauncher2.R;
import com.welrovan.GTlauncher2.SpanProvider;

public final class BatteryWidget extends LinearLayout implements View.OnClickListener,
		View.OnLongClickListener ,SpanProvider{
	Context context;
	/**
	 * Last values copied from a data broadcast by BatteryReceiver. The time values are minutes,
	 * since the receiver splits them by 60 into hours and minutes.
	 */
	boolean charging;
	int chargingTime, batterySaveTime, remainingBatteryTime, percent;
	View root;
	/**
	 * These action names both build the filters below and let the receiver tell broadcasts apart,
	 * so changing one changes both sides.
	 */
	public String actionRemoved = "com.dalrolio.batterymanager.removed";
	public String actionBatteryData = "com.dalrolio.batterymanager.battery.data";
	public String modeClick = "MODE_CLICK";
	public String clickAction = "CLICK";
	public String notFoundAction = "NOT_FOUND_BATTERY";
	ImageView hourTens, hourOnes, colon, minuteTens, minuteOnes;
	ImageView remainingHourTens, remainingHourOnes, remainingColon,
			remainingMinuteTens, remainingMinuteOnes, levelIcon;
	TextView modeButton;
	TextView percentText;
	ImageView chargingIcon;

	/**
	 * Index i holds the icon for digit i, so a computed digit from 0 to 9 maps straight to its
	 * image.
	 */
	int[] digitIcons = { R.drawable.num_0, R.drawable.num_1,
			R.drawable.num_2, R.drawable.num_3, R.drawable.num_4,
			R.drawable.num_5, R.drawable.num_6,

			R.drawable.num_7, R.drawable.num_8, R.drawable.num_9 };
	int[] redDigitIcons = { R.drawable.num_0_red, R.drawable.num_1_red,
			R.drawable.num_2_red, R.drawable.num_3_red, R.drawable.num_4_red,
			R.drawable.num_5_red, R.drawable.num_6_red, R.drawable.num_7_red,
			R.drawable.num_8_red, R.drawable.num_9_red, };

	public BatteryWidget(Context context) {
		super(context);
		this.context = context;

		// Inflated without a parent, then attached to this layout by addView near the end of the
		// constructor.
		root = LayoutInflater.from(context).inflate(R.layout.dm_battery_layout,
				null);
		hourTens = (ImageView) root.findViewById(R.id.hourTens);
		hourOnes = (ImageView) root.findViewById(R.id.hourOnes);
		colon = (ImageView) root.findViewById(R.id.colon);
		minuteTens = (ImageView) root.findViewById(R.id.minuteTens);
		minuteOnes = (ImageView) root.findViewById(R.id.minuteOnes);
		remainingHourTens = (ImageView) root
				.findViewById(R.id.remainingHourTens);
		remainingHourOnes = (ImageView) root
				.findViewById(R.id.remainingHourOnes);
		remainingColon = (ImageView) root.findViewById(R.id.remainingColon);
		remainingMinuteTens = (ImageView) root
				.findViewById(R.id.remainingMinuteTens);
		remainingMinuteOnes = (ImageView) root
				.findViewById(R.id.remainingMinuteOnes);
		levelIcon = (ImageView) root.findViewById(R.id.levelIcon);
		modeButton = (TextView) root.findViewById(R.id.modeButton);
		modeButton.setText(R.string.normal_mode);
		percentText = (TextView) root.findViewById(R.id.percentText);
		chargingIcon = (ImageView) root.findViewById(R.id.chargingIcon);
		// Asks for battery data by broadcast; the replies reach the receiver registered just
		// below.
		Intent intent = new Intent();
		intent.setAction("com.gtlauncher.batterymanager.second");
		context.sendBroadcast(intent);
		// Created only after every view field is set, because onReceive draws into those views.
		receiver = new BatteryReceiver(this);
		IntentFilter removedFilter = new IntentFilter(actionRemoved);

		IntentFilter batteryDataFilter = new IntentFilter(actionBatteryData);
		IntentFilter batteryErrorFilter = new IntentFilter(notFoundAction);
		// One receiver instance serves all three filters.
		context.registerReceiver(receiver, removedFilter);
		context.registerReceiver(receiver, batteryDataFilter);
		context.registerReceiver(receiver, batteryErrorFilter);

		addView(root);
		root.setOnLongClickListener(this);
		levelIcon.setOnClickListener(this);
		levelIcon.setOnLongClickListener(this);
		modeButton.setOnClickListener(this);
		modeButton.setOnLongClickListener(this);
	}

	/**
	 * Set in the constructor and released in onDetachedFromWindow.
	 */
	BatteryReceiver receiver;

	/** Removed from the home screen: one call ends all three registrations. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		context.unregisterReceiver(receiver);
	}

	/**
	 * Routes a long press on the root, level icon or mode button to this widget's own long-click
	 * handling, so the whole widget reacts alike.
	 */
	@Override
	public boolean onLongClick(View view) {
		return performLongClick();
	}
	@Override
    public int[] getSpan() {
        return new int[]{4, 1};
    }

	@Override
	public void onClick(View view) {
		// The level icon sends the CLICK broadcast; the mode button sends MODE_CLICK and changes
		// its label.
		switch (view.getId()) {
		case R.id.levelIcon:
			Intent clickIntent = new Intent();
			clickIntent.setAction(clickAction);
			context.sendBroadcast(clickIntent);
			break;
		case R.id.modeButton:
			// Both branches send the same broadcast and differ only in the new label. A label
			// reading the super-mode text becomes normal_mode_click; any other label becomes
			// normal_mode.
			if (modeButton.getText().toString()
					.equals(getResources().getString(R.string.super_mode))) {
				Intent modeIntent = new Intent();
				modeIntent.setAction(modeClick);
				context.sendBroadcast(modeIntent);
				modeButton.setText(R.string.normal_mode_click);
			} else {
				Intent modeIntent = new Intent();
				modeIntent.setAction(modeClick);
				context.sendBroadcast(modeIntent);
				modeButton.setText(R.string.normal_mode);
			}
			break;

		default:
			break;
		}

	}

}
