package com.welrovan.GTlauncher2.gtweathers.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The weather database, one table a DAO, each row keyed by its city's woeid. A DAO reads its rows
 * with read and writes the values of values; every value goes in as a parameter.
 */
abstract class WeatherDb extends SQLiteOpenHelper {
    private final String table;

    WeatherDb(Context context, String table) {
        super(context, "gtweather.db", null, 1);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE city (woeid TEXT, name TEXT, date TEXT, is_current INTEGER, code INTEGER, temp TEXT, description TEXT, unit TEXT)");
        db.execSQL("CREATE TABLE place (woeid TEXT, code TEXT, country TEXT)");
        db.execSQL("CREATE TABLE atmosphere (woeid TEXT, humidity TEXT)");
        db.execSQL("CREATE TABLE forecast (woeid TEXT, code INTEGER, high TEXT, low TEXT, text TEXT)");
        db.execSQL("CREATE TABLE day_forecast (woeid TEXT, idx INTEGER, day TEXT, date TEXT, low TEXT, high TEXT, code INTEGER, text TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    abstract Object read(Cursor cursor);

    /** The rows of woeid (all rows when null) in the order given, each read into its object. */
    final ArrayList query(String woeid, String orderBy) {
        ArrayList list = new ArrayList();
        Cursor cursor = getReadableDatabase().query(table, null, woeid == null ? null : "woeid = ?",
                woeid == null ? null : new String[] {woeid}, null, null, orderBy);
        while (cursor.moveToNext()) {
            list.add(read(cursor));
        }
        cursor.close();
        return list;
    }

    final Object first(String woeid) {
        ArrayList list = query(woeid, null);
        return list.isEmpty() ? null : list.get(0);
    }

    final void insert(ContentValues values) {
        getWritableDatabase().insert(table, null, values);
    }

    final void update(ContentValues values, String where, String... args) {
        getWritableDatabase().update(table, values, where, args);
    }

    public final void delete(String woeid) {
        getWritableDatabase().delete(table, "woeid = ?", new String[] {woeid});
    }
}
