package com.welrovan.GTlauncher2.gtweathers.model;

/** The woeid of the place found at a latitude and longitude. */
public class WoeidLocation {
    private String woeid;

    public String getWoeid() {
        return woeid;
    }

    public void setWoeid(String woeid) {
        this.woeid = woeid;
    }
}
