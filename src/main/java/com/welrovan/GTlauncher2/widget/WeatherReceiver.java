package com.welrovan.GTlauncher2.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;
import com.welrovan.GTlauncher2.util.NetworkChecker;

/**
 * Loads the weather again on WEATHERCHANGED for the woeid the broadcast carries, or the saved one:
 * from the network when there is one, else from the database, as the widget does when it starts.
 */
final class WeatherReceiver extends BroadcastReceiver {
    private final WeatherWidget owner;

    WeatherReceiver(WeatherWidget owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String woeid = intent.getStringExtra("woeid") != null ? intent.getStringExtra("woeid") : WeatherUtils.loadWoeid(context);
        if (!NetworkChecker.isNetworkAvailable(context)) {
            owner.loadWeather(woeid);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WeatherInfo weather = WeatherUtils.fetchWeather(woeid);
                if (weather != null && weather.getWoeid() != null) {
                    owner.weatherData = weather;
                    owner.currentCode = weather.getCondition().getCode();
                    owner.sendStatus(WeatherWidget.statusLoaded);
                } else {
                    owner.loadWeather(woeid);
                }
            }
        }).start();
    }
}
