package com.welrovan.GTlauncher2.gtweathers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The weather service's bound clients' messages: 0, sent on connecting, gets the weather. */
final class ServiceMessageHandler extends Handler {
    private final GTWeatherService service;

    ServiceMessageHandler(GTWeatherService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            service.sendWeatherChanged();
        }
    }
}
