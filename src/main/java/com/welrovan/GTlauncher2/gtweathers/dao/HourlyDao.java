/*
 * Stores a city's day forecasts in the day_forecast table, one row per day with its idx. find
 * returns all of a woeid's days sorted by idx, and update uses woeid and idx together to target a
 * single day.
 */
package com.welrovan.GTlauncher2.gtweathers.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.welrovan.GTlauncher2.gtweathers.model.DayForecast;

import java.util.ArrayList;

/** The saved cities' day forecasts, one row a day, read back in their index order. */
public class HourlyDao extends WeatherDb {

    public HourlyDao(Context context) {
        super(context, "day_forecast");
    }

    /**
     * Returns an empty list, not null, when the city has no day rows.
     */
    public ArrayList<DayForecast> find(String woeid) {
        return query(woeid, "idx");
    }

    public void insert(DayForecast day) {
        insert(values(day));
    }

    /** Updates the day of woeid with the same index. */
    public void update(DayForecast day, String woeid) {
        // Example: day index 2 of woeid W updates only the row matching W and idx 2; when no row
        // matches, nothing changes.
        update(values(day), "woeid = ? AND idx = ?", woeid, String.valueOf(day.getIndex()));
    }

    @Override
    Object read(Cursor cursor) {
        DayForecast day = new DayForecast();
        day.setWoeid(cursor.getString(0));
        // idx is the day's position in the list, 0 for the first day.
        day.setIndex(cursor.getInt(1));
        day.setDay(cursor.getString(2));
        day.setDate(cursor.getString(3));
        day.setLow(cursor.getString(4));
        day.setHigh(cursor.getString(5));
        day.setCode(cursor.getInt(6));
        day.setText(cursor.getString(7));
        return day;
    }

    private ContentValues values(DayForecast day) {
        ContentValues values = new ContentValues();
        values.put("woeid", day.getWoeid());
        values.put("idx", day.getIndex());
        values.put("day", day.getDay());
        values.put("date", day.getDate());
        values.put("low", day.getLow());
        values.put("high", day.getHigh());
        values.put("code", day.getCode());
        values.put("text", day.getText());
        return values;
    }
}
