/*
 * Keeps process-wide static location state: a fallback operating city (name, codes, center,
 * radius) and the last AMap fix handed to setLocation. getGps, getLocationLatLng and
 * getLocationPoiInfo use the stored fix only when its error code is 0 and inCity places it within
 * RADIUS of CITY_CENTER. Otherwise they build their result from the city center. getRealPosition
 * and getRealCityCode check only the error code. setDefaultCityConfig swaps the fallback city,
 * while isLocationSuccess and isLocationStale read a flag and a timestamp that only successful
 * fixes update.
 */
package com.vellarex.ibd.base.model.cache;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.vellarex.ibd.base.model.bean.LocationDefaultConfigInfo;
import com.vellarex.ibd.base.model.bean.PoiInfo;
import com.vellarex.ibd.base.model.util.GpsUtils;

/**
 * 用户定位信息缓存
 */
public class UserLocationCache {

    /**
     * inCity compares this against the distance truncated to int, using strict less-than. So a fix
     * exactly RADIUS away (60*1000 = 60000 in GpsUtils.getDistance's unit) counts as outside the
     * city.
     */
    public static int RADIUS = 60*1000;

    /**
     * Order is {latitude, longitude}; every reader treats [0] as latitude and [1] as longitude.
     * getCityCenter hands out this same array, so writing into it changes the cache.
     */
    public static double[] CITY_CENTER = {37.062857, 114.484535};

    public static String CITY_NAME = "邢台市";

    public static String CITY_CODE = "0319";

    public static String HEADER_CITY_CODE = "130500";

    public static String AD_CODE = "610303";

    public static String getRequestIds() {
        return requestIds;
    }

    public static void setRequestIds(String requestIds) {
        UserLocationCache.requestIds = requestIds;
    }

    /**
     * Public and also reached through getRequestIds and setRequestIds, so writes by either path
     * replace the same value.
     */
    public static String requestIds = "9ed6c6e41fa0461893fe";

    public static String getAdCode() {
        return AD_CODE;
    }

    public static void setAdCode(String adCode) {
        AD_CODE = adCode;
    }

    public static String getHeaderCityCode() {
        return HEADER_CITY_CODE;
    }

    public static void setHeaderCityCode(String headerCityCode) {
        HEADER_CITY_CODE = headerCityCode;
    }

    public static void setCityCenter(double[] CITY_CENTER) {
        UserLocationCache.CITY_CENTER = CITY_CENTER;
    }

    public static void setRadius(int radius) {
        RADIUS = radius;
    }


    public static void setCityName(String cityName) {
        UserLocationCache.CITY_NAME = cityName;
    }

    public static void setCityCode(String cityCode) {
        UserLocationCache.CITY_CODE = cityCode;
    }


    /**
     * 设置默认城市配置
     */
    public static void setDefaultCityConfig(LocationDefaultConfigInfo locationDefaultConfigInfo) {
        // Replaces the name, both codes and the center together, but leaves RADIUS and AD_CODE as
        // they were; a null config throws here before any field changes.
        CITY_NAME = locationDefaultConfigInfo.getCityName();
        CITY_CODE = locationDefaultConfigInfo.getAMapCode();
        HEADER_CITY_CODE = locationDefaultConfigInfo.getHeaderCode();
        double defaultLat = locationDefaultConfigInfo.getDefaultLat();
        double defaultLng = locationDefaultConfigInfo.getDefaultLng();
        // A new array is built rather than writing into the old one, so arrays returned earlier by
        // getCityCenter keep the previous center.
        CITY_CENTER = new double[]{defaultLat, defaultLng};
    }



    private static AMapLocation location;
    // 定位是否成功
    private static boolean locationSuccess = false;
    // 最后更新时间戳（毫秒）
    private static long lastUpdateTime = 0;

    public static boolean isLocationSuccess() {
        return locationSuccess;
    }

    public static long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * 检查定位是否已过期
     *
     * @param expireAfterMs 过期时间（毫秒）
     * @return true 表示已过期需要重新定位
     */
    public static boolean isLocationStale(long expireAfterMs) {
        // While lastUpdateTime is still 0 the difference is the whole epoch time, so any realistic
        // expiry reports stale. Otherwise, for example, a last update at 1000, now 6000 and expiry
        // 5000 give 5000 > 5000, which is not yet stale.
        return System.currentTimeMillis() - lastUpdateTime > expireAfterMs;
    }

    /**
     * 获得用户的真实经纬度，如果获取失败，就取默认地址坐标
     * 根据用户定位位置判断是否在运营范围内
     * 1、如果是在运营城市内，取用户gps坐标
     * 2、如果不在运营城市内，取默认地址坐标
     */
    public static double[] getGps() {
        // Error code 0 is AMap's success value; a null or failed fix falls back to the city center
        // just as an out-of-city fix does.
        if (location != null && location.getErrorCode() == 0) {
            if (inCity(location)) {
                return GpsUtils.gcj02_To_Gps84(location.getLatitude(), location.getLongitude());
            } else {
                // The center goes through the same gcj02_To_Gps84 conversion as a real fix, so
                // CITY_CENTER must hold coordinates in the same system as AMap fixes.
                return GpsUtils.gcj02_To_Gps84(CITY_CENTER[0], CITY_CENTER[1]);
            }
        } else {
            return GpsUtils.gcj02_To_Gps84(CITY_CENTER[0], CITY_CENTER[1]);
        }
    }

    public static AMapLocation getLocation() {
        return location;
    }

    public static double[] getCityCenter() {
        return CITY_CENTER;
    }

    public static String getCityName() {
        return CITY_NAME;
    }

    public static String getCityCode() {
        return CITY_CODE;
    }

    /**
     * 获得用户定位经纬度，如果获取失败，就取默认地址坐标
     * 根据用户定位位置判断是否在运营范围内
     * 1、如果是在运营城市内，取用户gps坐标
     * 2、如果不在运营城市内，取默认地址坐标
     */
    public static LatLng getLocationLatLng() {
        if (location != null && location.getErrorCode() == 0) {
            if (inCity(location)) {
                // Unlike getGps, coordinates here are returned unconverted, in the fix's own
                // coordinate system.
                return new LatLng(location.getLatitude(), location.getLongitude());
            } else {
                return new LatLng(CITY_CENTER[0], CITY_CENTER[1]);
            }
        } else {
            return new LatLng(CITY_CENTER[0], CITY_CENTER[1]);
        }
    }

    /**
     * 获得用户当前定位信息，如果获取失败，就取默认地址
     * 根据用户定位位置判断是否在运营范围内
     * 1、如果是在运营城市内，取用户定位
     * 2、如果不在运营城市内，取默认地址
     */
    public static PoiInfo getLocationPoiInfo() {
        if (location != null && location.getErrorCode() == 0) {
            if (inCity(location)) {
                return new PoiInfo(location.getPoiName(), location.getAddress(), location.getLatitude(), location.getLongitude(), location.getCity(), location.getCityCode());
            } else {
                // The fallback has no POI or street address, so the city name fills both of the
                // first two PoiInfo fields.
                return new PoiInfo(CITY_NAME, CITY_NAME, CITY_CENTER[0], CITY_CENTER[1], getCityName(), getCityCode());
            }
        } else {
            return new PoiInfo(CITY_NAME, CITY_NAME, CITY_CENTER[0], CITY_CENTER[1], getCityName(), getCityCode());
        }
    }

    public static void setLocation(AMapLocation loc) {
        // Only a successful fix sets the flag and the timestamp, and nothing here sets
        // locationSuccess back to false. After one success, isLocationSuccess stays true even once
        // a failed fix replaces it.
        if (loc != null && loc.getErrorCode() == 0) {
            locationSuccess = true;
            lastUpdateTime = System.currentTimeMillis();
        }
        // The fix is stored whether or not it succeeded, so a failed fix displaces an earlier good
        // one and the getters fall back to the city center.
        UserLocationCache.location = loc;
    }


    /**
     * 获得用户真实位置信息
     */
    public static double[] getRealPosition() {
        // There is no inCity check, so a successful fix far outside the operating city is still
        // returned, converted.
        if (location != null && location.getErrorCode() == 0) {
            return GpsUtils.gcj02_To_Gps84(location.getLatitude(), location.getLongitude());
        } else {
            // 定位失败，取默认值
            return GpsUtils.gcj02_To_Gps84(CITY_CENTER[0], CITY_CENTER[1]);
        }
    }

    /**
     * 获得用户真实所在的城市编码
     */
    public static String getRealCityCode() {
        if (location != null && location.getErrorCode() == 0) {
            // Taken straight from the fix, so it can name a city other than CITY_CODE's.
            return location.getCityCode();
        } else {
            // 定位失败，取默认值
            return CITY_CODE;
        }
    }


    /**
     * 判断用户位置是否在启动城市内
     */
    private static boolean inCity(AMapLocation realLocation) {
        // Both points go in latitude-then-longitude order, matching CITY_CENTER's {latitude,
        // longitude} layout.
        double distance = GpsUtils.getDistance(realLocation.getLatitude(), realLocation.getLongitude(), CITY_CENTER[0], CITY_CENTER[1]);
        return (int) distance < RADIUS;
    }
}
