package com.welrovan.GTlauncher2.gtweathers.model;

/**
 * Where a city is: its name (code) and country, as the weather answer and the place search give
 * them.
 */
public class PlaceInfo {
    private String woeid;
    private String code;
    private String country;

    public String getWoeid() {
        return woeid;
    }

    public void setWoeid(String woeid) {
        this.woeid = woeid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
