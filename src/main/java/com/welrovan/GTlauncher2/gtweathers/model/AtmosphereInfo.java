/*
 * Holder pairing a city's woeid with its humidity, kept as the text the answer gives.
 */
package com.welrovan.GTlauncher2.gtweathers.model;

/** A city's atmosphere: its humidity in percent. */
public class AtmosphereInfo {
    private String woeid;
    private String humidity;

    public String getWoeid() {
        return woeid;
    }

    public void setWoeid(String woeid) {
        this.woeid = woeid;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }
}
