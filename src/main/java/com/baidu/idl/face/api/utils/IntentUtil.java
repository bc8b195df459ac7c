/*
 * Holds one JSONObject in a process-wide singleton so one screen can set it and another can read
 * it. The value stays until it is set again, for example to null.
 */
package com.baidu.idl.face.api.utils;

import org.json.JSONObject;

/**
 * 图片数据太大，不走 Intent，由此单例交给核验页面。
 */
public class IntentUtil {
    private static final IntentUtil INSTANCE = new IntentUtil();

    private JSONObject imageData;

    public static IntentUtil getInstance() {
        return INSTANCE;
    }

    public void setImageData(JSONObject imageData) {
        this.imageData = imageData;
    }

    public JSONObject getImageData() {
        return imageData;
    }
}
