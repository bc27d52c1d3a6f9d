/*
 * Turns the status codes posted to the widget's looper into view updates. It reads the widget's
 * fields when each message is handled: weatherData and currentCode for a loaded weather, and
 * timeString, dateString and dayOfWeek for the clock. A failure clears the weather views instead.
 * Unknown codes are ignored.
 */
package com.welrovan.GTlauncher2.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welrovan.GTlauncher2.R;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;

import java.text.DateFormatSymbols;

/**
 * Shows the weather widget's statuses: 0 the weather loaded, 1 the time and date, 2 no weather.
 */
final class WeatherHandler extends Handler {
    private final WeatherWidget owner;

    WeatherHandler(WeatherWidget owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WeatherWidget.statusLoaded:
                // The fields are read when the message is handled, not when it was sent, so a
                // sender must store weatherData and currentCode before posting statusLoaded.
                WeatherInfo weather = owner.weatherData;
                owner.cityText.setText(weather.getName());
                WeatherUtils.convertTemperature(weather.getCondition().getTemp(), weather.getUnits().getUnit(), owner.temperatureText);
                owner.weatherIcon.setImageResource(WeatherUtils.weatherIcon(owner.currentCode));
                owner.forecastText.setText(weather.getForecast().getText());
                break;
            case WeatherWidget.statusRefresh:
                owner.timeText.setText(owner.timeString);
                // getShortWeekdays is indexed by Calendar day-of-week numbers, from 1 for Sunday
                // to 7 for Saturday, so dayOfWeek must be one of those.
                owner.dateText.setText(owner.dateString + " " + new DateFormatSymbols().getShortWeekdays()[owner.dayOfWeek]);
                break;
            case WeatherWidget.statusFailed:
                // Failure blanks the temperature and forecast and shows a fixed icon, so no
                // earlier weather stays on screen beside the message.
                owner.cityText.setText(R.string.no_weather);
                owner.temperatureText.setText("");
                owner.weatherIcon.setImageResource(R.drawable.future);
                owner.forecastText.setText("");
                break;
            default:
                break;
        }
    }
}
