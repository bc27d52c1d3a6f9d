/*
 * Home-screen weather and clock panel that reports a {4, 2} span. The constructor wires the views,
 * registers a receiver for weather-change broadcasts and creates the fetchers for stored data. It
 * then starts WeatherLoader when a network is present, or reads stored data when not. Finally it
 * starts and binds the weather service and runs RefreshTask every second. Worker threads change
 * fields such as weatherData and currentCode, then call sendStatus, which posts a status code to
 * WeatherHandler for display; detaching cancels the timer, unregisters the receiver and unbinds
 * the service.
 */
package com.welrovan.GTlauncher2.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrovan.GTlauncher2.R;
import com.welrovan.GTlauncher2.SpanProvider;
import com.welrovan.GTlauncher2.util.NetworkChecker;
import com.welrovan.GTlauncher2.gtweathers.GTWeatherActivity;
import com.welrovan.GTlauncher2.gtweathers.GTWeatherService;
import com.welrovan.GTlauncher2.gtweathers.dao.AlertFetcher;
import com.welrovan.GTlauncher2.gtweathers.dao.CityDao;
import com.welrovan.GTlauncher2.gtweathers.dao.ConditionFetcher;
import com.welrovan.GTlauncher2.gtweathers.dao.ForecastFetcher;
import com.welrovan.GTlauncher2.gtweathers.dao.HourlyDao;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;

import java.util.Timer;

public final class WeatherWidget extends RelativeLayout implements
        View.OnClickListener, View.OnLongClickListener, SpanProvider {
    View rootView,rightPanel,leftPanel;
    /**
     * Set and cleared by MessengerConnection together with serviceMessenger.
     */
    boolean connected;
    Context context;
    TextView cityText, temperatureText, forecastText, timeText,
            dateText;
    ImageView weatherIcon;
    /**
     * Rewritten every second by RefreshTask.
     */
    String dateString, timeString;
    int dayOfWeek;
    /**
     * Condition code of the last loaded weather; it keeps its old value when a load has no
     * condition.
     */
    int currentCode;
    private ServiceConnection serviceConnection;
    Messenger serviceMessenger;
    WeatherInfo weatherData;

    private WeatherReceiver weatherReceiver;
    private Timer timer;
    ConditionFetcher forecastDao;
    CityDao cityDao;
    ForecastFetcher placeDao;
    HourlyDao hourlyDao;
    AlertFetcher atmosphereDao;
    boolean launchingWeather = false;
    private WeatherHandler weatherHandler = null;
    /**
     * Status codes, sent as the message's what value through sendStatus.
     */
    static final int statusLoaded = 0;
    static final int statusRefresh = 1;
    static final int statusFailed = 2;
    static final int statusLoading = 3;
    static final int statusIdle = 4;

    public WeatherWidget(Context context) {
        super(context);
        serviceMessenger = null;
        serviceConnection = new MessengerConnection(this);
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dm_weather, null);
        rootView.setOnLongClickListener(this);
        cityText = (TextView) rootView.findViewById(R.id.cityText);
        temperatureText = (TextView) rootView.findViewById(R.id.temperatureText);
        weatherIcon = (ImageView) rootView.findViewById(R.id.weatherIcon);
        forecastText = (TextView) rootView.findViewById(R.id.forecastText);
        timeText = (TextView) rootView.findViewById(R.id.timeText);
        dateText = (TextView) rootView.findViewById(R.id.dateText);
        rightPanel = rootView.findViewById(R.id.right_container);
        leftPanel = rootView.findViewById(R.id.left_container);
        cityText.setOnClickListener(this);
        weatherIcon.setOnClickListener(this);
        timeText.setOnClickListener(this);
        cityText.setOnLongClickListener(this);
        weatherIcon.setOnLongClickListener(this);
        cityText.setOnLongClickListener(this);
        timeText.setOnLongClickListener(this);
        dateText.setOnClickListener(this);
        forecastText.setOnClickListener(this);
        // Alpha 155 of 255 draws the city and temperature in translucent white.
        cityText.setTextColor(Color.argb(155, 255, 255, 255));
        temperatureText.setTextColor(Color.argb(155, 255, 255, 255));
        weatherData = new WeatherInfo();
        this.weatherReceiver = new WeatherReceiver(this);
        // 注册数据更新的广播接收者
        final IntentFilter filter = new IntentFilter("com.town.gt.app.WEATHERCHANGED");
        mContext.registerReceiver(weatherReceiver, filter);
        this.forecastDao = new ConditionFetcher(mContext);
        this.cityDao = new CityDao(mContext);
        this.placeDao = new ForecastFetcher(mContext);
        this.hourlyDao = new HourlyDao(mContext);
        this.atmosphereDao = new AlertFetcher(mContext);
        // With a network, weather is fetched off the main thread. Without one, stored data is read
        // at once, but only while weatherData has no woeid.
        boolean isNetConnected = NetworkChecker.isNetworkAvailable(this.context);
        if (isNetConnected) { //有网络
            new Thread(new WeatherLoader(this)).start();
        } else { //无网络
            if (this.weatherData != null && this.weatherData.getWoeid() == null) { //当前缓存无数据
                String currentwoeid = WeatherUtils.loadWoeid(mContext);
                this.loadWeather(currentwoeid);  //读取缓存
            }
        }
        // The service is started as well as bound, so it can keep running after unbindService on
        // detach.
        context.startService(new Intent(context, GTWeatherService.class));
        context.bindService(new Intent(context, GTWeatherService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        timer = new Timer();
        // First run at once, then every 1000 ms, on the timer's own thread.
        timer.schedule(new RefreshTask(this), 0, 1000);
        addView(rootView);
    }

    /** Removed from the home screen: the clock stops and the receiver and service are let go. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
        mContext.unregisterReceiver(weatherReceiver);
        context.unbindService(serviceConnection);
    }

    /**
     * Rebuilds weatherData from the stored records for this woeid. It reads the city record first,
     * then attaches place, atmosphere, forecast and day forecasts when that record has a woeid. It
     * posts statusLoaded if it does and statusFailed otherwise. Because the constructor and
     * WeatherLoader's fallback both call it, it may run on the main thread or a worker thread.
     */
    void loadWeather(String woeid) {
        weatherData = cityDao.find(woeid);
        if (weatherData != null && weatherData.getWoeid() != null) {
            weatherData.setPlace(placeDao.find(woeid));
            weatherData.setAtmosphere(atmosphereDao.find(woeid));
            weatherData.setForecast(forecastDao.find(woeid));
            weatherData.setDayForecasts(hourlyDao.find(woeid));
        }
        if (weatherData != null && weatherData.getWoeid() != null) {
            if (weatherData.getCondition() != null) {
                this.currentCode = weatherData.getCondition().getCode();
            }
            this.sendStatus(statusLoaded);
        } else {
            this.sendStatus(statusFailed);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return performLongClick();
    }

    @Override
    public int[] getSpan() {
        return new int[]{4, 2};
    }

    @Override
    public void onClick(View view) {
        // Date, city and time open the system date settings; the weather icon, forecast text and
        // item open the weather activity. NEW_TASK is set in both cases because the context need
        // not be an activity.
        switch (view.getId()) {
            case R.id.dateText: //点击日期文件启动系统时钟设置
            case R.id.cityText:
            case R.id.timeText:
                Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                break;
            case R.id.item: // 点击进入天气预报APP
            case R.id.weatherIcon://点击进入天气预报APP
            case R.id.forecastText://点击进入天气预报APP
                // Set before the launch, so it stays true even when starting the activity fails.
                this.launchingWeather = true;
                try {
                    Intent weatherIntent = new Intent();
                    // The woeid extra is added only when one is known; otherwise the activity
                    // starts without it.
                    if (weatherData != null && weatherData.getWoeid() != null) {
                        weatherIntent.putExtra("curwoeid", weatherData.getWoeid());
                    }
                    weatherIntent.setClass(context, GTWeatherActivity.class);
                    weatherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(weatherIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 更新状态
     */
    void sendStatus(int status) {
        // The handler is made on the first call, on the caller's looper if it has one and
        // otherwise on the main looper. RefreshTask calls from the timer thread, which has no
        // looper, so a first call from there ties the handler to the main looper. After that,
        // every call posts to that same looper, whichever thread it comes from.
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        Message msg = new Message();
        if (looper != null){
            if (this.weatherHandler == null) {
                this.weatherHandler = new WeatherHandler(this, looper);
            }
            msg = this.weatherHandler.obtainMessage(status);
        } else{
            if (this.weatherHandler == null) {
                this.weatherHandler = new WeatherHandler(this, mainLooper);
            }
            msg = this.weatherHandler.obtainMessage(status);
        }

        // Guards the send on both the message and the handler being present.
        if (msg != null && this.weatherHandler != null) {
            this.weatherHandler.sendMessage(msg);
        }
    }
}
