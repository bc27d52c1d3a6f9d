/*
 * Stores each city's place in the place table and reads it back as PlaceInfo, keyed by woeid.
 */
package com.welrovan.GTlauncher2.gtweathers.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.welrovan.GTlauncher2.gtweathers.model.PlaceInfo;

/** The saved cities' places (code, country). */
public class ForecastFetcher extends WeatherDb {

    public ForecastFetcher(Context context) {
        super(context, "place");
    }

    public PlaceInfo find(String woeid) {
        return (PlaceInfo) first(woeid);
    }

    public void insert(PlaceInfo place) {
        insert(values(place));
    }

    public void update(PlaceInfo place, String woeid) {
        update(values(place), "woeid = ?", woeid);
    }

    @Override
    Object read(Cursor cursor) {
        PlaceInfo place = new PlaceInfo();
        place.setWoeid(cursor.getString(0));
        // The place name is read from the table's code column, the second one.
        place.setCity(cursor.getString(1));
        place.setCountry(cursor.getString(2));
        return place;
    }

    private ContentValues values(PlaceInfo place) {
        ContentValues values = new ContentValues();
        values.put("woeid", place.getWoeid());
        // The city name is written to the column named code, the same column read takes it from.
        values.put("code", place.getCity());
        values.put("country", place.getCountry());
        return values;
    }
}
