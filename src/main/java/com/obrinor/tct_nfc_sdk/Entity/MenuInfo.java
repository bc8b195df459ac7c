/*
 * Pair of a menu key and a label, set once in the constructor. MainRechargeActivity picks the next
 * page by the key, not the label.
 */
package com.obrinor.tct_nfc_sdk.Entity;

/**
 * @describe 首页菜单项：图标关键字（readCard、recharge、orderQuery）和名称
 */
public class MenuInfo {

    String image;//图标关键字
    String name;//菜单名称

    public MenuInfo(String image, String name) {
        this.image = image;
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
