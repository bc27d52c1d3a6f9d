/*
 * Keeps each city's summary row in the city table and maps it to and from WeatherInfo with nested
 * ConditionInfo and UnitsInfo. The row holds the woeid, name, date, current flag, condition code,
 * temperature, description and unit. findAll returns the rows ordered by rowid, which is insertion
 * order.
 */
package com.welrovan.GTlauncher2.gtweathers.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.welrovan.GTlauncher2.gtweathers.model.ConditionInfo;
import com.welrovan.GTlauncher2.gtweathers.model.UnitsInfo;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;

import java.util.ArrayList;

/**
 * The saved cities (woeid, name, date, current, the current condition and its unit), in the order
 * they were first saved.
 */
public class CityDao extends WeatherDb {

    public CityDao(Context context) {
        super(context, "city");
    }

    public WeatherInfo find(String woeid) {
        return (WeatherInfo) first(woeid);
    }

    /**
     * Ordering by rowid keeps each city where it was first inserted; update rewrites the columns
     * in place and keeps the rowid, so updated cities do not move.
     */
    public ArrayList findAll() {
        return query(null, "rowid");
    }

    public void insert(WeatherInfo city) {
        insert(values(city));
    }

    /**
     * Rewrites every row with this woeid; when none matches, nothing changes and no row is added.
     */
    public void update(WeatherInfo city, String woeid) {
        update(values(city), "woeid = ?", woeid);
    }

    @Override
    Object read(Cursor cursor) {
        WeatherInfo city = new WeatherInfo();
        city.setWoeid(cursor.getString(0));
        city.setName(cursor.getString(1));
        city.setDate(cursor.getString(2));
        // is_current holds 1 for true and 0 for false, as values writes it.
        city.setCurrent(cursor.getInt(3) == 1);
        ConditionInfo condition = new ConditionInfo();
        condition.setCode(cursor.getInt(4));
        condition.setTemp(cursor.getString(5));
        condition.setDescription(cursor.getString(6));
        city.setCondition(condition);
        UnitsInfo units = new UnitsInfo();
        units.setUnit(cursor.getString(7));
        city.setUnits(units);
        return city;
    }

    /**
     * The city must carry a condition and units; if either is null, the getter chains below throw
     * NullPointerException.
     */
    private ContentValues values(WeatherInfo city) {
        ContentValues values = new ContentValues();
        values.put("woeid", city.getWoeid());
        values.put("name", city.getName());
        values.put("date", city.getDate());
        values.put("is_current", city.isCurrent() ? 1 : 0);
        values.put("code", city.getCondition().getCode());
        values.put("temp", city.getCondition().getTemp());
        values.put("description", city.getCondition().getDescription());
        values.put("unit", city.getUnits().getUnit());
        return values;
    }
}
