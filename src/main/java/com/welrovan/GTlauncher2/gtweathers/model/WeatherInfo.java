package com.welrovan.GTlauncher2.gtweathers.model;

import java.util.ArrayList;

/**
 * A city: its woeid, name and date, whether it is the current (first) city and the selected
 * (default) one, with its place, atmosphere, today's forecast, day forecasts, current condition and
 * units. The condition and units come only from the server; a city read from the database has none.
 */
public class WeatherInfo {
    private String woeid;
    private String name;
    private String date;
    private boolean current;
    private boolean selected;
    private PlaceInfo place;
    private AtmosphereInfo atmosphere;
    private ForecastInfo forecast;
    private ArrayList<DayForecast> dayForecasts;
    private ConditionInfo condition;
    private UnitsInfo units;

    public String getWoeid() {
        return woeid;
    }

    public void setWoeid(String woeid) {
        this.woeid = woeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PlaceInfo getPlace() {
        return place;
    }

    public void setPlace(PlaceInfo place) {
        this.place = place;
    }

    public AtmosphereInfo getAtmosphere() {
        return atmosphere;
    }

    public void setAtmosphere(AtmosphereInfo atmosphere) {
        this.atmosphere = atmosphere;
    }

    public ForecastInfo getForecast() {
        return forecast;
    }

    public void setForecast(ForecastInfo forecast) {
        this.forecast = forecast;
    }

    public ArrayList<DayForecast> getDayForecasts() {
        return dayForecasts;
    }

    public void setDayForecasts(ArrayList<DayForecast> dayForecasts) {
        this.dayForecasts = dayForecasts;
    }

    public ConditionInfo getCondition() {
        return condition;
    }

    public void setCondition(ConditionInfo condition) {
        this.condition = condition;
    }

    public UnitsInfo getUnits() {
        return units;
    }

    public void setUnits(UnitsInfo units) {
        this.units = units;
    }
}
