/*
 * Read-only: it has no setters, so the fields are filled only through JSON mapping, and keys
 * missing from the JSON stay null.
 */
package com.vellarex.ibd.base.model.bean;

/**
 * H5 发起导航的参数（Gson）：终点经纬度与导航方式。
 */
public class CallNavigation {
    private String lat;
    private String lng;
    private String navigationType;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getNavigationType() {
        return navigationType;
    }
}
