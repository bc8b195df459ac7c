/*
 * Stores one InvoiceInfoCache per logged-in user as JSON in the key-value store, under the prefix
 * plus the user uuid. With no user uuid, load returns null and save does nothing. Parse or
 * serialisation failures are handled the same way.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data

import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.cache.UserLoginCache
import com.vellarex.ibd.base.model.util.getKVString
import com.vellarex.ibd.base.model.util.putKVString

/**
 * 开票信息缓存（按用户键值存储，Gson 序列化）。
 */
object InvoiceInfoCacheStore {

    private const val KEY_PREFIX = "invoice_info_cache_"

    fun load(): InvoiceInfoCache? {
        val key = cacheKey() ?: return null
        // An empty stored string means nothing was saved, so this returns null without parsing.
        val json = key.getKVString().takeIf { it.isNotEmpty() } ?: return null
        return runCatching {
            BaseModelApplication.gson.fromJson(json, InvoiceInfoCache::class.java)
        }.getOrNull()
    }

    fun save(cache: InvoiceInfoCache) {
        val key = cacheKey() ?: return
        runCatching {
            val json = BaseModelApplication.gson.toJson(cache)
            key.putKVString(json)
        }
    }

    private fun cacheKey(): String? {
        val userUuid = UserLoginCache.getUserInfo()?.userUuid.orEmpty()
        if (userUuid.isEmpty()) return null
        return "$KEY_PREFIX$userUuid"
    }
}
