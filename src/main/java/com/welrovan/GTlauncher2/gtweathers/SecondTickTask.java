/*
 * TimerTask whose each run asks the weather service to send its time-changed update.
 */
package com.welrovan.GTlauncher2.gtweathers;

import java.util.TimerTask;

/** The weather service's one-second tick. */
final class SecondTickTask extends TimerTask {
    private final GTWeatherService service;

    SecondTickTask(GTWeatherService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Called on the Timer's background thread each time the task fires.
        service.sendTimeChanged();
    }
}
