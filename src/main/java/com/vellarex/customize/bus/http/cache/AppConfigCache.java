/*
 * Keeps app configuration entries and pay-channel entries in two in-memory lists, mirrored as JSON
 * in the default MMKV store. Every public method first calls ensureLoaded, which fills both lists
 * from MMKV once, so a late load cannot append stored entries on top of what a setter just wrote.
 * Setters replace a list and rewrite its JSON. Config lookups match on each entry's value and
 * return its remark.
 */
package com.vellarex.customize.bus.http.cache;

import android.text.TextUtils;

import com.vellarex.customize.bus.http.app.HttpApplication;
import com.vellarex.customize.bus.http.bean.DictionaryInfo;
import com.vellarex.ibd.base.model.util.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序配置信息缓存
 */

public class AppConfigCache {
    private final static String APP_CONFIG = "AppConfig";
    private final static String APP_PAY = "AppPay";

    private final static List<DictionaryInfo> appConfigList;
    private final static List<DictionaryInfo> appPayChannelList;
    /**
     * Set only once MMKV is obtained; volatile lets the unlocked first check see the write made
     * inside the lock.
     */
    private static volatile boolean loaded;

    public static final String LOADING_IMG = "loadingImage";

    static {
        appConfigList = new ArrayList<>();
        appPayChannelList = new ArrayList<>();
    }

    // 从 MMKV 懒加载一次 AppConfig / AppPay 缓存；MMKV 不可用时下次再试。
    private static void ensureLoaded() {
        if (loaded) return;
        synchronized (AppConfigCache.class) {
            if (loaded) return;
            MMKV kv = kvOrNull();
            if (kv == null) return;
            loaded = true;
            String jsonList = kv.getString(APP_CONFIG, "");
            if (!TextUtils.isEmpty(jsonList)) {
                Gson gson = new Gson();
                List<DictionaryInfo> temp = gson.fromJson(jsonList, new TypeToken<List<DictionaryInfo>>() {
                }.getType());
                appConfigList.addAll(temp);
            }

            jsonList = kv.getString(APP_PAY, "");
            if (!TextUtils.isEmpty(jsonList)) {
                Gson gson = new Gson();
                List<DictionaryInfo> temp = gson.fromJson(jsonList, new TypeToken<List<DictionaryInfo>>() {
                }.getType());
                appPayChannelList.addAll(temp);
            }
        }
    }

    // MMKV 获取失败（如未初始化）时返回 null。
    private static MMKV kvOrNull() {
        try {
            return MMKV.defaultMMKV();
        } catch (Exception ignored) {
        }
        return null;
    }

    public static void putAppConfigCache(List<DictionaryInfo> list) {
        ensureLoaded();
        // Clearing happens even for null, so a null list empties the in-memory config while the
        // stored JSON keeps its old value.
        appConfigList.clear();
        if (null != list) {
            appConfigList.addAll(list);
            Gson gson = new Gson();
            String jsonValue = gson.toJson(list);
            MMKV kv = kvOrNull();
            if (kv != null) kv.putString(APP_CONFIG, jsonValue);
            // This runs after addAll so the lookup sees the new list: an entry with value
            // "loadingImage" and remark "a.png" saves "a.png" in preferences under that key, while
            // an empty remark leaves the preference unchanged.
            String loadingImage = getAppConfigValue(LOADING_IMG);
            if (!TextUtils.isEmpty(loadingImage)) {
                PreferencesUtils.putString(HttpApplication.getApplication(), LOADING_IMG, loadingImage);
            }
        }
    }

    /**
     * Returns null when no entry's value matches; the first match wins when values repeat.
     */
    public static String getAppConfigValue(String value) {
        DictionaryInfo dictionaryInfo = getAppConfigDic(value);
        if (null == dictionaryInfo) {
            return null;
        } else {
            return dictionaryInfo.getRemark();
        }
    }

    public static DictionaryInfo getAppConfigDic(String value) {
        ensureLoaded();
        for (DictionaryInfo info : appConfigList) {
            if (info.getValue().equals(value)) {
                return info;
            }
        }
        return null;
    }

    public static void setAppPayChannel(List<DictionaryInfo> list) {
        ensureLoaded();
        appPayChannelList.clear();
        if (null != list) appPayChannelList.addAll(list);
        // Only a non-empty list is stored, so an empty one clears memory now but the next load
        // restores the previously stored channels.
        if (null != list && !list.isEmpty()) {
            Gson gson = new Gson();
            String jsonValue = gson.toJson(list);
            MMKV kv = kvOrNull();
            if (kv != null) kv.putString(APP_PAY, jsonValue);
        }
    }

    public static List<DictionaryInfo> getAppPayChannel() {
        ensureLoaded();
        // This is the shared list itself, which later setAppPayChannel calls clear and refill in
        // place.
        return appPayChannelList;
    }
}
