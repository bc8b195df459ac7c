/*
 * Read-only city fallback values filled by JSON mapping; a key missing from the JSON leaves its
 * string null or its coordinate at 0.0.
 */
package com.vellarex.ibd.base.model.bean;

/**
 * 默认城市配置（Gson）
 */
public class LocationDefaultConfigInfo {
    private String cityName;
    private String aMapCode;
    private String headerCode;
    private double defaultLat;
    private double defaultLng;

    public String getCityName() {
        return cityName;
    }

    public String getAMapCode() {
        return aMapCode;
    }

    public String getHeaderCode() {
        return headerCode;
    }

    public double getDefaultLat() {
        return defaultLat;
    }

    public double getDefaultLng() {
        return defaultLng;
    }
}
