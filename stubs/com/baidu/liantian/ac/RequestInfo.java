/*
 * Stand-in for the security SDK's request info (com.baidu.liantian.ac.RequestInfo), which a
 * liveness result carries: the fields its readers take.
 */
package com.baidu.liantian.ac;

import org.json.JSONObject;

public class RequestInfo {
    public String sKey;
    public String xDeviceId;
    public JSONObject data;
    public String path;
    public String encAudioPath;
}
