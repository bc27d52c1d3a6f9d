/*
 * TimerTask whose each run asks the weather service to send its weather-changed update.
 */
package com.welrovan.GTlauncher2.gtweathers;

import java.util.TimerTask;

/** The weather service's half-hour weather refresh. */
final class HalfHourTask extends TimerTask {
    private final GTWeatherService service;

    HalfHourTask(GTWeatherService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Runs on the scheduling Timer's own background thread, not on the main thread.
        service.sendWeatherChanged();
    }
}
