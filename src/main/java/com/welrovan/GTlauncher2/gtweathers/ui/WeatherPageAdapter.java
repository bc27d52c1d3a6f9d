/*
 * Adapter for the city edit grid over a list it shares with its caller, so a deletion here also
 * changes that list. Each item is both a tap target and, through its delete control, a remover.
 * onClick tells the two apart by view id and finds the city by the position stored in the view's
 * tag.
 */
package com.welrovan.GTlauncher2.gtweathers.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import com.welrovan.GTlauncher2.R;
import com.welrovan.GTlauncher2.gtweathers.GTWeatherActivity;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;

/**
 * The edit grid: each city with a delete control. Tapping a city shows its page; delete removes it
 * from the database, the list and the saved woeids.
 */
public final class WeatherPageAdapter extends BaseAdapter implements View.OnClickListener {
	private final GTWeatherActivity activity;
	private final ArrayList cities;

	public WeatherPageAdapter(GTWeatherActivity activity, ArrayList cities) {
		this.activity = activity;
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Recycled views skip inflation, so the tags and listeners below are set on every call
			// to match the new position.
			view = LayoutInflater.from(activity).inflate(R.layout.city_grid_item, null);
		}
		((TextView) view.findViewById(R.id.grid_city_name)).setText(WeatherUtils.shorten(((WeatherInfo) cities.get(position)).getName()));
		view.setTag(position);
		view.setOnClickListener(this);
		view.findViewById(R.id.grid_delete).setTag(position);
		view.findViewById(R.id.grid_delete).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Tags are reset in getView, so after a deletion notifyDataSetChanged rebinds the
		// positions; for example, deleting position 1 of 3 moves the old position 2 to 1.
		int position = (Integer) v.getTag();
		if (v.getId() == R.id.grid_delete) {
			activity.removeCity(((WeatherInfo) cities.remove(position)).getWoeid());
			// Saves the list after the removal, so the deleted woeid is left out.
			activity.saveCities(cities);
			notifyDataSetChanged();
		} else {
			activity.selectPage(position);
		}
	}
}
