/*
 * Stores and reads city humidity as rows of the atmosphere table, one AtmosphereInfo per row,
 * looked up and updated by woeid through the shared WeatherDb helpers.
 */
package com.welrovan.GTlauncher2.gtweathers.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.welrovan.GTlauncher2.gtweathers.model.AtmosphereInfo;

/** The saved cities' atmosphere (humidity). */
public class AlertFetcher extends WeatherDb {

    public AlertFetcher(Context context) {
        super(context, "atmosphere");
    }

    /**
     * Returns null when no row has this woeid; when several rows share it, the first row the query
     * yields.
     */
    public AtmosphereInfo find(String woeid) {
        return (AtmosphereInfo) first(woeid);
    }

    public void insert(AtmosphereInfo atmosphere) {
        insert(values(atmosphere));
    }

    public void update(AtmosphereInfo atmosphere, String woeid) {
        update(values(atmosphere), "woeid = ?", woeid);
    }

    @Override
    Object read(Cursor cursor) {
        // Column indexes follow the atmosphere table's creation order: woeid, then humidity.
        AtmosphereInfo atmosphere = new AtmosphereInfo();
        atmosphere.setWoeid(cursor.getString(0));
        atmosphere.setHumidity(cursor.getString(1));
        return atmosphere;
    }

    private ContentValues values(AtmosphereInfo atmosphere) {
        ContentValues values = new ContentValues();
        values.put("woeid", atmosphere.getWoeid());
        values.put("humidity", atmosphere.getHumidity());
        return values;
    }
}
