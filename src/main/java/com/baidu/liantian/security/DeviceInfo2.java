/*
 * Returns device details for a Context: getDeviceInfo as a JSONObject and getDeviceId as a String.
 * Each comes from its own A731a43eff096238c3bc14a155e95f80aee01f00d.l call with a different key.
 */
package com.baidu.liantian.security;

import android.content.Context;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import org.json.JSONObject;

public class DeviceInfo2 {

    public static JSONObject getDeviceInfo(Context con) {
        return (JSONObject) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15453, null, con);
    }

    public static String getDeviceId(Context con) {
        return (String) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15456, null, con);
    }
}
