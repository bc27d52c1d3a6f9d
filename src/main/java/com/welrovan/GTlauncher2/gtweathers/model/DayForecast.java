/*
 * Plain holder for one forecast day: its city's woeid, position index, day name, date, low and
 * high, condition code and text, with the text fields kept as strings.
 */
package com.welrovan.GTlauncher2.gtweathers.model;

/**
 * One day of a city's forecast; index is its position in the city's list, kept in the database.
 */
public class DayForecast {
    private String woeid;
    /**
     * Zero-based position in the city's day list; together with the woeid it picks the database
     * row that an update rewrites.
     */
    private int index;
    private String day;
    private String date;
    private String low;
    private String high;
    /**
     * Condition code as an int, parsed from the answer's code attribute when the forecast is read.
     */
    private int code;
    private String text;

    public String getWoeid() {
        return woeid;
    }

    public void setWoeid(String woeid) {
        this.woeid = woeid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
