/*
 * Binds a list of WeatherInfo objects to weather card views, one per position, and supplies
 * shortened city names as titles through TitleProvider. The context and list fields are
 * package-visible and shared with CityClickListener and UnitToggleListener, which change selection
 * and temperatures and then call notifyDataSetChanged. Each bind converts the stored temperatures
 * to WeatherUtils.temperatureUnit and writes the converted values and unit back into the model. As
 * a result, a later bind sees matching units and does not convert again. Rows whose WeatherInfo or
 * condition is null get no data bound.
 */
package com.welrovan.GTlauncher2.gtweathers.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.taptwo.android.widget.TitleProvider;

import com.welrovan.GTlauncher2.R;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherViewHolder;

public final class WeatherAdapter extends BaseAdapter implements TitleProvider {
	
	Context context;
	/**
	 * Raw list of WeatherInfo; entries may be null, and the two listeners change the objects
	 * inside it.
	 */
	ArrayList weathers;
	
	public WeatherAdapter(Context context, ArrayList weathers) {
		this.context = context;
		this.weathers = weathers;
	}
	
	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged for the views to update.
	 */
	public void setWeathers(ArrayList weathers) {
		this.weathers = weathers;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		if (weathers != null && weathers.size() > 0) {
			return weathers.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return getWeather(position);
	}

	public WeatherInfo getWeather(int position) {
		// No bounds or null check; position must be below getCount.
		return (WeatherInfo) weathers.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final WeatherViewHolder holder;
		// A new view finds its children once and stores them in a holder tag, and a recycled view
		// reuses that tag.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflating with a null parent means the root's layout params from the XML are not
			// applied.
			view = inflater.inflate(R.layout.weather_view, null);
			holder = new WeatherViewHolder();
			holder.container = (LinearLayout) view.findViewById(R.id.weather_container);
			holder.indicator = (ImageView) view.findViewById(R.id.indicator);
			holder.cityName = (TextView) view.findViewById(R.id.city_name);
			holder.icon = (ImageView) view.findViewById(R.id.current_weather_icon);
			holder.currentTemp = (TextView) view.findViewById(R.id.current_temperature);
			holder.range = (TextView) view.findViewById(R.id.current_range);
			holder.date = (TextView) view.findViewById(R.id.weather_date);
			holder.condition = (TextView) view.findViewById(R.id.weather_condition);
			holder.day1Icon = (ImageView) view.findViewById(R.id.day1_weather_icon);
			holder.day1Name = (TextView) view.findViewById(R.id.day1_name);
			holder.day1Range = (TextView) view.findViewById(R.id.day1_range);
			holder.day1Condition = (TextView) view.findViewById(R.id.day1_condition);
			holder.content = view.findViewById(R.id.weather_view);
			holder.progress = (ProgressBar) view.findViewById(R.id.loading_progress);
			view.setTag(holder);
		} else {
			holder = (WeatherViewHolder) view.getTag();
		}
		
		if (weathers != null && weathers.size() > 0) {
			WeatherInfo info = getWeather(position);
			
			if (info != null && info.getCondition() != null) {
				holder.content.setVisibility(View.VISIBLE);
				holder.progress.setVisibility(View.GONE);
				int iconCode = info.getCondition().getCode();
				final String woeid = info.getWoeid();
				String defaultWoeid = WeatherUtils.loadWoeid(context);
				// This only ever sets the flag to true; clearing it is left to CityClickListener.
				// A null woeid would throw here.
				if (woeid.equals(defaultWoeid)) {
					info.setSelected(true);
				}
				String weatherDate = info.getDate();
				String weatherCondition = info.getCondition().getDescription();
				
				if (info.isSelected()) {
					holder.indicator.setBackgroundResource(R.drawable.location_sel);
				} else {
					holder.indicator.setBackgroundResource(R.drawable.location_uncheck);
				}
				// A fresh listener is attached on each bind so it captures this row's current
				// position and holder.
				holder.indicator.setOnClickListener(new CityClickListener(this, position, woeid, holder));
				holder.icon.setImageResource(WeatherUtils.weatherIcon(iconCode));
				holder.cityName.setText(WeatherUtils.shorten(info.getName()));
				holder.date.setText(weatherDate);
				
				//change temperature unit
				String temperature = WeatherUtils.convertTemperature(info.getCondition().getTemp(), info.getUnits().getUnit(), holder.currentTemp);
				// The converted values replace the stored ones; for example, a stored F range of
				// 50 to 59 shown in C is saved as 10 and 15, and range[2] becomes "C".
				String[] range = WeatherUtils.convertRange(info.getDayForecasts().get(0).getLow(), info.getDayForecasts().get(0).getHigh(), info.getUnits().getUnit(), holder.range);
				info.getDayForecasts().get(0).setLow(range[0]);
				info.getDayForecasts().get(0).setHigh(range[1]);
				info.getCondition().setTemp(temperature);
				
				holder.condition.setText(weatherCondition);
				holder.day1Icon.setImageResource(WeatherUtils.weatherIcon(info.getDayForecasts().get(1).getCode()));
				holder.day1Name.setText(info.getDayForecasts().get(1).getDay());
				
				// The second forecast is converted against the same old stored unit, before that
				// unit is changed further down.
				String[] range1 = WeatherUtils.convertRange(info.getDayForecasts().get(1).getLow(), info.getDayForecasts().get(1).getHigh(), info.getUnits().getUnit(), holder.day1Range);
				info.getDayForecasts().get(1).setLow(range1[0]);
				info.getDayForecasts().get(1).setHigh(range1[1]);
				// The unit is written last so both range conversions above read the old value;
				// after this, the model is in the display unit.
				info.getUnits().setUnit(range[2]);
				
				holder.day1Condition.setText(info.getDayForecasts().get(1).getText());
				holder.container.setOnClickListener(new UnitToggleListener(this, info, holder));
			}
		}
		return view;
	}
	


	/**
	 * Returns "" for a null list, a null entry or a null name; an out-of-range position still
	 * throws.
	 */
	@Override
	public String getTitle(int position) {
		if (weathers != null) {
			if (weathers.get(position) == null || ((WeatherInfo)weathers.get(position)).getName() == null) {
				return "";
			}
			return WeatherUtils.shorten(((WeatherInfo)weathers.get(position)).getName());
		}
		return "";
	}
}
