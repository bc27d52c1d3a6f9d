package com.welrovan.GTlauncher2.gtweathers.model;

/** A city's current condition: temperature in the city's units, condition code and its text. */
public class ConditionInfo {
    private String temp;
    private int code;
    private String description;

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
