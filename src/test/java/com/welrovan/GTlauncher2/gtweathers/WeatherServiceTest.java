/*
 * Runs GTWeatherService as a started and then a bound service against the local weather server,
 * and watches the broadcasts it sends. It expects a time tick and a weather update for the saved
 * woeid, another update after a bound client sends a message with what 0, and silence once the
 * service is destroyed.
 */
package com.welrovan.GTlauncher2.gtweathers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.os.Messenger;

import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class WeatherServiceTest extends WeatherTestBase {

    @Test
    public void startedServiceTicksAndRefreshes_boundClientGetsWeather_destroyStopsTheTicks() throws Exception {
        WeatherUtils.saveWoeid(app, "638242");
        ServiceController<GTWeatherService> controller = Robolectric.buildService(GTWeatherService.class, new Intent()).create().startCommand(0, 1);
        GTWeatherService service = controller.get();
        // Waits for at least two broadcasts, one TIMECHANGED and one WEATHERCHANGED with the saved
        // woeid. The list is copied before it is streamed.
        waitFor(() -> shadowOf(app).getBroadcastIntents().size() >= 2);
        List<Intent> sent = new ArrayList<>(shadowOf(app).getBroadcastIntents());
        assertTrue(sent.stream().anyMatch(i -> i.getAction().equals("com.town.gt.app.TIMECHANGED")));
        assertTrue(sent.stream().anyMatch(i -> i.getAction().equals("com.town.gt.app.WEATHERCHANGED") && "638242".equals(i.getStringExtra("woeid"))));

        // The half-hour task has run; the next WEATHERCHANGED is the bound client's.
        shadowOf(app).clearBroadcastIntents();
        new Messenger(service.onBind(new Intent())).send(Message.obtain(null, 0));
        waitFor(() -> new ArrayList<>(shadowOf(app).getBroadcastIntents()).stream().anyMatch(i -> i.getAction().equals("com.town.gt.app.WEATHERCHANGED") && "638242".equals(i.getStringExtra("woeid"))));

        // A second start replaces the timers, and destroying the service stops them all.
        controller.startCommand(0, 2).destroy();
        // The first pause lets work already under way finish. Only a broadcast during the next 1.5
        // s would show that a timer survived.
        Thread.sleep(200);
        shadowOf(app).clearBroadcastIntents();
        Thread.sleep(1500);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
