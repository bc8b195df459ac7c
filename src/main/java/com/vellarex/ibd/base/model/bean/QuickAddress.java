/*
 * Holds a named place, its address and its coordinates; it declares no accessors.
 */
package com.vellarex.ibd.base.model.bean;

/**
 * 常用地址（家、公司，Gson）
 */
public class QuickAddress {
    private String name;
    private String address;
    private double lat;
    private double lng;
}
