/*
 * Stores each city's forecast for today in the forecast table (code, high, low, text) and reads it
 * back as ForecastInfo, keyed by woeid through the WeatherDb helpers.
 */
package com.welrovan.GTlauncher2.gtweathers.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.welrovan.GTlauncher2.gtweathers.model.ForecastInfo;

/** The saved cities' forecast for today (code, high, low, text). */
public class ConditionFetcher extends WeatherDb {

    public ConditionFetcher(Context context) {
        super(context, "forecast");
    }

    /**
     * Null when the city has no forecast row.
     */
    public ForecastInfo find(String woeid) {
        return (ForecastInfo) first(woeid);
    }

    public void insert(ForecastInfo forecast) {
        insert(values(forecast));
    }

    /**
     * Replaces the code, high, low and text of every row with this woeid, and also rewrites the
     * woeid column from forecast.getWoeid().
     */
    public void update(ForecastInfo forecast, String woeid) {
        update(values(forecast), "woeid = ?", woeid);
    }

    @Override
    Object read(Cursor cursor) {
        ForecastInfo forecast = new ForecastInfo();
        // Indexes 0 to 4 match the forecast table's column order.
        forecast.setWoeid(cursor.getString(0));
        forecast.setCode(cursor.getInt(1));
        forecast.setHigh(cursor.getString(2));
        forecast.setLow(cursor.getString(3));
        forecast.setText(cursor.getString(4));
        return forecast;
    }

    private ContentValues values(ForecastInfo forecast) {
        ContentValues values = new ContentValues();
        values.put("woeid", forecast.getWoeid());
        values.put("code", forecast.getCode());
        values.put("high", forecast.getHigh());
        values.put("low", forecast.getLow());
        values.put("text", forecast.getText());
        return values;
    }
}
