package com.vellarex.ibd.base.model.permission.core

/**
 * Minimal key-value storage interface used by the permission core.
 */
interface KeyValueStore {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)

    fun getLong(key: String, defaultValue: Long): Long
    fun putLong(key: String, value: Long)

    /**
     * Only boolean and long values are supported, matching the field types of PermissionRecord.
     */
    fun remove(key: String)
}
