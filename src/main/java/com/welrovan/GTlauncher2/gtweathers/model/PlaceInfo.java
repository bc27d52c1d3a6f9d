package com.welrovan.GTlauncher2.gtweathers.model;

/**
 * Where a city is: its name and country, as the weather answer and the place search give
 * them.
 */
public class PlaceInfo {
    private String woeid;
    private String city;
    private String country;

    public String getWoeid() {
        return woeid;
    }

    public void setWoeid(String woeid) {
        this.woeid = woeid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
