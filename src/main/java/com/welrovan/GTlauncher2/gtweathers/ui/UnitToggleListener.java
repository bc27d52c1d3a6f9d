/*
 * Flips the global display unit between C and F when a weather card is tapped. It then converts
 * the card's stored current temperature and its first two day forecasts in place, writes the
 * converted text into the card's views and records the new unit on the WeatherInfo. Finally it
 * asks the adapter to redraw.
 */
package com.welrovan.GTlauncher2.gtweathers.ui;

import android.view.View;

import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherViewHolder;

final class UnitToggleListener implements View.OnClickListener {
    final WeatherAdapter adapter;
    private final WeatherViewHolder holder;
    private final WeatherInfo weather;

    UnitToggleListener(WeatherAdapter adapter, WeatherInfo weather, WeatherViewHolder holder) {
        this.adapter = adapter;
        this.weather = weather;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (WeatherUtils.temperatureUnit.equals("C")) {
            WeatherUtils.temperatureUnit = "F";
        } else {
            WeatherUtils.temperatureUnit = "C";
        }
        // The unit was flipped just above, so the conversion compares the new display unit with
        // the stored one; for example, a stored 20 C shown in F becomes "68" (20*1.8+32).
        String temp = WeatherUtils.convertTemperature(this.weather.getCondition().getTemp(), this.weather.getUnits().getUnit(), this.holder.currentTemp);
        String[] range = WeatherUtils.convertRange(this.weather.getDayForecasts().get(0).getLow(), this.weather.getDayForecasts().get(0).getHigh(), this.weather.getUnits().getUnit(), this.holder.range);
        this.weather.getDayForecasts().get(0).setLow(range[0]);
        this.weather.getDayForecasts().get(0).setHigh(range[1]);
        this.weather.getCondition().setTemp(temp);
        // convertRangeReverse picks its direction from the stored unit alone, which at this point
        // still holds the old unit.
        String[] range1 = WeatherUtils.convertRangeReverse(this.weather.getDayForecasts().get(1).getLow(), this.weather.getDayForecasts().get(1).getHigh(), this.weather.getUnits().getUnit(), this.holder.range);
        this.weather.getDayForecasts().get(1).setLow(range1[0]);
        this.weather.getDayForecasts().get(1).setHigh(range1[1]);
        // The stored unit is updated only after every conversion above, because each of them must
        // read the old unit to choose its direction.
        this.weather.getUnits().setUnit(range[2]);
        this.adapter.notifyDataSetChanged();
    }
}
