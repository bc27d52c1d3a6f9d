/*
 * Handles a tap on a city's location indicator in the weather list. If a network is available, it
 * marks only the tapped city as selected in the adapter's shared list, saves its woeid as the
 * default, broadcasts a WEATHERCHANGED intent carrying the woeid and redraws the list. Otherwise
 * it only shows a network error toast.
 */
package com.welrovan.GTlauncher2.gtweathers.ui;

import android.content.Intent;
import android.view.View;

import com.welrovan.GTlauncher2.R;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherViewHolder;
import com.welrovan.GTlauncher2.util.NetworkChecker;

final class CityClickListener implements View.OnClickListener {
    private final WeatherViewHolder holder;
    private final int position;
    private final String woeid;
    final WeatherAdapter adapter;

    CityClickListener(WeatherAdapter adapter, int position, String woeid, WeatherViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.woeid = woeid;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (NetworkChecker.isNetworkAvailable(this.adapter.context)) {
            // Every entry is cleared before one is set, so exactly one city ends up selected;
            // position is the index getView captured, so it must still match the current list or
            // get throws.
            for (int i = 0; i < this.adapter.weathers.size(); i++) {
                ((WeatherInfo) this.adapter.weathers.get(i)).setSelected(false);
            }
            ((WeatherInfo) this.adapter.weathers.get(this.position)).setSelected(true);
            WeatherUtils.saveWoeid(this.adapter.context, this.woeid);
            Intent intent = new Intent();
            intent.putExtra("woeid", this.woeid);
            intent.setAction("com.town.gt.app.WEATHERCHANGED");
            this.adapter.context.sendBroadcast(intent);
            this.holder.indicator.setBackgroundResource(R.drawable.location_sel);
            // The redraw lets getView switch the other rows' indicators to unchecked, since they
            // were all just deselected.
            this.adapter.notifyDataSetChanged();
            return;
        }
        WeatherUtils.showToast(this.adapter.context, R.string.network_connect_error);
    }
}
