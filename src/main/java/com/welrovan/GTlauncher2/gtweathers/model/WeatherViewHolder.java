package com.welrovan.GTlauncher2.gtweathers.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The views of one weather page (layout weather_view), kept as the page view's tag. */
public class WeatherViewHolder {
    public LinearLayout container;
    public ImageView indicator;
    public TextView cityName;
    public ImageView icon;
    public TextView currentTemp;
    public TextView range;
    public TextView date;
    public TextView condition;
    public ImageView day1Icon;
    public TextView day1Name;
    public TextView day1Range;
    public TextView day1Condition;
    public View content;
    public ProgressBar progress;
}
