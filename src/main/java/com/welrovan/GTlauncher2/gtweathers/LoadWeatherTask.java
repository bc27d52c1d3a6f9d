package com.welrovan.GTlauncher2.gtweathers;

import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;

/**
 * Fetches the default city, then the other saved woeids in their saved order, and shows the pages.
 * loadCity saves the woeids after each city, so the saved list is read first. When the default
 * city did not come, the others are not fetched and the cities come from the database.
 */
final class LoadWeatherTask implements Runnable {
    private final GTWeatherActivity activity;
    private final String woeid;

    LoadWeatherTask(GTWeatherActivity activity, String woeid) {
        this.activity = activity;
        this.woeid = woeid;
    }

    @Override
    public void run() {
        String[] woeids = WeatherUtils.loadWoeids(activity.context);
        activity.loadCity(woeid);
        if (activity.cities.size() > 0) {
            for (int i = 0; i < woeids.length; i++) {
                if (!woeids[i].equals(woeid)) {
                    activity.loadCity(woeids[i]);
                }
            }
            activity.postMessage(GTWeatherActivity.MSG_LOAD_CITIES);
        } else {
            activity.loadCities();
        }
    }
}
