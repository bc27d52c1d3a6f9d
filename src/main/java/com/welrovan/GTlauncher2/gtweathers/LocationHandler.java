package com.welrovan.GTlauncher2.gtweathers;

import android.location.Location;
import android.location.LocationListener;

/**
 * Takes each new location into the weather screen, then looks up its place off the main thread
 * and loads that city.
 */
final class LocationHandler implements LocationListener, Runnable {
    private final GTWeatherActivity activity;

    LocationHandler(GTWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
        new Thread(this).start();
    }

    @Override
    public void run() {
        String woeid = activity.queryWoeid();
        if (woeid != null && !woeid.equals("")) {
            new CityWeatherTask(activity, woeid).run();
        }
    }
}
