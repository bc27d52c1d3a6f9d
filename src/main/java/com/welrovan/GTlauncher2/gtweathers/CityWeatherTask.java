package com.welrovan.GTlauncher2.gtweathers;

/** Fetches one city into the weather screen, then refreshes its pages. */
final class CityWeatherTask implements Runnable {
    private final GTWeatherActivity activity;
    private final String woeid;

    CityWeatherTask(GTWeatherActivity activity, String woeid) {
        this.activity = activity;
        this.woeid = woeid;
    }

    @Override
    public void run() {
        activity.loadCity(woeid);
        activity.postMessage(GTWeatherActivity.MSG_REFRESH);
    }
}
