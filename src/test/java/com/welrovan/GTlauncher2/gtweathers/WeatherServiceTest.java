package com.welrovan.GTlauncher2.gtweathers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.os.Messenger;

import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WeatherServiceTest extends WeatherTestBase {

    @Test
    public void startedServiceTicksAndRefreshes_boundClientGetsWeather() throws Exception {
        WeatherUtils.saveWoeid(app, "638242");
        GTWeatherService service = Robolectric.buildService(GTWeatherService.class, new Intent()).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(app).getBroadcastIntents().size() >= 2);
        for (String timer : new String[] {"secondTimer", "halfHourTimer"}) {
            Field field = GTWeatherService.class.getDeclaredField(timer);
            field.setAccessible(true);
            ((Timer) field.get(service)).cancel();
        }
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> i.getAction().equals("com.town.gt.app.TIMECHANGED")));
        assertTrue(sent.stream().anyMatch(i -> i.getAction().equals("com.town.gt.app.WEATHERCHANGED") && "638242".equals(i.getStringExtra("woeid"))));

        shadowOf(app).clearBroadcastIntents();
        new Messenger(service.onBind(new Intent())).send(Message.obtain(null, 0));
        waitFor(() -> shadowOf(app).getBroadcastIntents().size() == 1);
        assertEquals("com.town.gt.app.WEATHERCHANGED", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals("638242", shadowOf(app).getBroadcastIntents().get(0).getStringExtra("woeid"));
    }
}
