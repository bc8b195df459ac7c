/*
 * Collects request parameters in one map and renders them as one JSON object string. A later put
 * under the same key replaces the earlier value.
 */
package com.baidu.idl.face.api.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数，以 JSON 请求体发送。
 */
public class DynamicParams {
    private final Map<String, Object> params = new HashMap<>();

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * A null map adds nothing.
     */
    public void putParam(Map<String, Object> map) {
        if (map != null) {
            params.putAll(map);
        }
    }

    public void putBooleanParam(String key, boolean value) {
        params.put(key, value);
    }

    public void putMapParam(String key, ArrayList<Map<String, Object>> list) {
        params.put(key, list);
    }

    public void setData(String data) {
        // setData, setSdkVersion, setSecLevel and setApp are fixed-key puts under data,
        // sdk_version, sec_level and app.
        params.put("data", data);
    }

    public void setSdkVersion(String sdkVersion) {
        params.put("sdk_version", sdkVersion);
    }

    public void setSecLevel(String secLevel) {
        params.put("sec_level", secLevel);
    }

    public void setApp(String app) {
        params.put("app", app);
    }

    public String toJson() {
        // Values go through org.json's map constructor, so lists and maps added by putMapParam
        // become JSON arrays and objects.
        return new JSONObject(params).toString();
    }
}
