/*
 * Stand-in for the AMap location SDK (a device; not served by any registry). startLocation posts one
 * fix to the listener, taken from the app manifest meta-data "com.amap.api.location.stub" with the
 * value "lat,lng" (optionally followed by ",city,cityCode,adCode,address,poiName"). Without it the
 * fix fails with errorCode 12.
 */
package com.amap.api.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Only the option's isNeedAddress is read; the interval and mode are ignored, and each
 * startLocation posts a single fix, unlike the SDK, which by default keeps reporting a fix at the
 * option's interval until stopLocation.
 */
public class AMapLocationClient {
    static final String META_KEY = "com.amap.api.location.stub";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (started && listener != null) listener.onLocationChanged(locate());
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("stub");
        location.setTime(System.currentTimeMillis());
        String value = null;
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) value = meta.getString(META_KEY);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (value == null) {
            location.setErrorCode(12);
            location.setErrorInfo("no location is set (manifest meta-data " + META_KEY + " = \"lat,lng\" is absent)");
            return location;
        }
        String[] parts = value.split(",", -1);
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        if (option == null || option.isNeedAddress()) {
            if (parts.length > 2) location.setCity(parts[2]);
            if (parts.length > 3) location.setCityCode(parts[3]);
            if (parts.length > 4) location.setAdCode(parts[4]);
            if (parts.length > 5) location.setAddress(parts[5]);
            if (parts.length > 6) location.setPoiName(parts[6]);
        }
        return location;
    }
}
