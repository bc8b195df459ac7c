/*
 * Joins a relative path onto a base address.
 */
package com.vellarex.ibd.base.model.util

import com.vellarex.ibd.base.model.config.getConfigBaseUrl

/** 相对路径拼接到 baseUrl；完整的 http(s) 地址原样返回。 */
fun getFullPath(path: String?, baseUrl: String = getConfigBaseUrl()): String {
    val p = path.orEmpty()
    if (p.startsWith("http://") || p.startsWith("https://")) return p
    // For example, base "a/" and path "/b" give "a/b", with exactly one slash.
    return baseUrl.trimEnd('/') + "/" + p.trimStart('/')
}

fun String?.getFullPath(): String = getFullPath(this)
