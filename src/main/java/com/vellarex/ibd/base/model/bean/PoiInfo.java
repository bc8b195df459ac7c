/*
 * Immutable place record: every value is fixed by the constructor and nothing is validated, so
 * null strings and any coordinates are kept as given.
 */
package com.vellarex.ibd.base.model.bean;

/**
 * 地点信息
 */
public class PoiInfo {
    private final String name;
    private final String address;
    private final double lat;
    private final double lng;
    private final String city;
    private final String cityCode;

    /**
     * Latitude comes before longitude; swapping them still compiles, because both are plain
     * doubles.
     */
    public PoiInfo(String name, String address, double lat, double lng, String city, String cityCode) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.city = city;
        this.cityCode = cityCode;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
