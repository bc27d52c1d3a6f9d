/*
 * Once started, runs two Timers, one every second and one every half hour, and offers a Messenger
 * backed by ServiceMessageHandler to bound clients. It can broadcast a time-changed action and a
 * weather-changed action carrying the saved default woeid. Each onStart replaces both timers, and
 * onDestroy stops them.
 */
package com.welrovan.GTlauncher2.gtweathers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;

import java.util.Timer;

public class GTWeatherService extends Service {
    
    private String TAG = "StartService";
    boolean running = false;
    
    private Timer secondTimer = null;
    private Timer halfHourTimer = null;
    
    /**
     * Looper of the thread constructing the service; the Messenger's handler is built on it.
     */
    private Looper looper = Looper.myLooper();
    final Messenger messenger = new Messenger(new ServiceMessageHandler(this, looper));

    @Override
    public void onCreate() {
        super.onCreate();
        this.getBaseContext();
    }

    void sendTimeChanged() {
        Intent intent = new Intent();
        intent.setAction("com.town.gt.app.TIMECHANGED");
        sendBroadcast(intent);
    }

    /**
     * Carries the default woeid as read at the moment of sending, so a changed default is picked
     * up on the next send.
     */
    void sendWeatherChanged() {
        Intent intent = new Intent();
        intent.putExtra("woeid", WeatherUtils.loadWoeid(this));
        intent.setAction("com.town.gt.app.WEATHERCHANGED");
        sendBroadcast(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        cancelTimers();
        secondTimer = new Timer();
        halfHourTimer = new Timer();
        
        // Both timers fire at once (delay 0). The second one repeats every 30*60*1000 = 1,800,000
        // ms, and every onStart replaces the pair, cancelling the one before.
        secondTimer.schedule(new SecondTickTask(this), 0, 1000);
        halfHourTimer.schedule(new HalfHourTask(this), 0, 30*60*1000);

    }

    /** Stops the pair of timers that the last onStart made, if any. */
    private void cancelTimers() {
        // Only secondTimer is checked, since onStart always creates both timers together.
        if (secondTimer != null) {
            secondTimer.cancel();
            halfHourTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        cancelTimers();
        super.onDestroy();
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        // Bound clients talk to the service through this Messenger's binder.
        return messenger.getBinder();
    }
}
