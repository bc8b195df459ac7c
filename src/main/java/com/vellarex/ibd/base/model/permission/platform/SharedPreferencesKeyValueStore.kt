/*
 * Adapts KeyValueStore onto PreferencesUtils: each get, put and remove forwards with the
 * application context and the caller's key. Defaults are passed through unchanged, so storage and
 * missing-key behaviour follow that utility. ActivityPermissionHost builds its PermissionStore on
 * top of this class.
 */
package com.vellarex.ibd.base.model.permission.platform

import android.content.Context

import com.vellarex.ibd.base.model.permission.core.KeyValueStore
import com.vellarex.ibd.base.model.util.PreferencesUtils

/**
 * 实现形式：基于 SharedPreferences 的键值存储适配器，内部转发到项目既有封装工具
 */
internal class SharedPreferencesKeyValueStore(context: Context) : KeyValueStore {

    /**
     * The application context is kept so the store does not hold on to the activity passed in.
     */
    private val appContext = context.applicationContext

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        PreferencesUtils.getBoolean(appContext, key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        PreferencesUtils.putBoolean(appContext, key, value)
    }

    override fun getLong(key: String, defaultValue: Long): Long =
        PreferencesUtils.getLong(appContext, key, defaultValue)

    override fun putLong(key: String, value: Long) {
        PreferencesUtils.putLong(appContext, key, value)
    }

    override fun remove(key: String) {
        PreferencesUtils.remove(appContext, key)
    }
}
