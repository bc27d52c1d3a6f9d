package com.welrovan.GTlauncher2.gtweathers.model;

/** The temperature unit, C or F, of a city's temperatures. */
public class UnitsInfo {
    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
