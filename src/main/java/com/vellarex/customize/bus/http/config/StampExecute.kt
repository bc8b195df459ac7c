/*
 * Ties the server time to the monotonic elapsed-realtime clock, so changes to the device wall
 * clock do not shift the stamp header.
 */
package com.vellarex.customize.bus.http.config

import android.os.SystemClock

/**
 * 服务器时间戳：setStamp 记下服务器时间（毫秒），之后的请求头 stamp 为按本机流逝时间推算的当前服务器时间。
 */
object StampExecute {
    private var serverTime = 0L
    private var setAt = 0L

    fun setStamp(stamp: String?) {
        // Null or non-numeric input returns before setAt is written, so the previous pair is kept.
        serverTime = stamp?.toLongOrNull() ?: return
        setAt = SystemClock.elapsedRealtime()
    }

    /** 还没有服务器时间时为 null */
    fun getStampHeader(): Map<String, String>? =
        if (serverTime == 0L) null else mapOf("stamp" to (serverTime + SystemClock.elapsedRealtime() - setAt).toString())
}
