/*
 * Holder for a city's forecast for today: woeid, condition code, high, low and text, as the
 * forecast table saves and reads them back.
 */
package com.welrovan.GTlauncher2.gtweathers.model;

/** Today's forecast of a city, as kept in the database. */
public class ForecastInfo {
    private String woeid;
    /**
     * Condition code as an int; the forecast table keeps it in an INTEGER column.
     */
    private int code;
    private String high;
    private String low;
    private String text;

    public String getWoeid() {
        return woeid;
    }

    public void setWoeid(String woeid) {
        this.woeid = woeid;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
