/*
 * Decodes two Base64 strings once in init and keeps the UTF-8 text for the getters. Before init,
 * or after a failed decode, each value is an empty string.
 */
package com.vellarex.ibd.base.model.config

import android.util.Base64
import android.util.Log

import kotlin.jvm.JvmStatic

/**
 * 保存以 Base64 形式传入的两个渠道参数，解码后供调用方读取。
 */
object ChannelParams {

    private const val TAG = "ChannelParams"

    @Volatile
    private var valueA: String = ""
    @Volatile
    private var valueB: String = ""

    /** 传入两个 Base64 参数，解码失败或为空时对应值为空串。 */
    @JvmStatic
    fun init(aB64: String?, bB64: String?) {
        valueA = decode(aB64)
        valueB = decode(bB64)
    }

    @JvmStatic
    fun getValueA(): String = valueA

    @JvmStatic
    fun getValueB(): String = valueB

    /**
     * Trimming first means whitespace-only input returns "" without calling the decoder, and any
     * decoder exception is logged and also yields "".
     */
    private fun decode(b64: String?): String {
        val text = b64?.trim().orEmpty()
        if (text.isEmpty()) return ""
        return try {
            Base64.decode(text, Base64.DEFAULT).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            Log.w(TAG, "参数解码失败", e)
            ""
        }
    }
}
