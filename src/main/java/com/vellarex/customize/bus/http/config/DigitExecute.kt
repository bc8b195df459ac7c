/*
 * Builds signature headers from a seed list and a timestamp. sign joins the seed digits with no
 * separator, appends the stamp, hashes the result with SHA-256 and returns lowercase hex; for
 * example, seed [1, 23] with stamp "99" hashes "12399".
 */
package com.vellarex.customize.bus.http.config

import java.security.MessageDigest

/**
 * 请求签名：用服务器下发的种子（authCode）和时间戳算出签名头 sign；短信接口另带 msgSign。
 * 没有种子时不带签名头。
 */
object DigitExecute {
    private const val API_MSG_ADDRESS = "api/appClient/noAuth/user/v1/sendMsg"
    private var seed: List<Int> = emptyList()

    /**
     * Null clears the seed, which makes both header methods return empty maps.
     */
    fun setSeed(seed: ArrayList<Int>?) {
        this.seed = seed.orEmpty()
    }

    fun getApiMsgAddress(): String = API_MSG_ADDRESS

    fun getDigitHeader(stamp: String): Map<String, String> =
        if (seed.isEmpty()) emptyMap() else mapOf("sign" to sign(stamp))

    /**
     * msgSign hashes the message path followed by the stamp, so it differs from sign for the same
     * stamp.
     */
    fun getMsgDigitHeader(stamp: String): Map<String, String> =
        if (seed.isEmpty()) emptyMap() else mapOf("sign" to sign(stamp), "msgSign" to sign(API_MSG_ADDRESS + stamp))

    /** SHA-256(种子 + 时间戳) 的十六进制 */
    fun sign(stamp: String): String =
        MessageDigest.getInstance("SHA-256").digest((seed.joinToString("") + stamp).toByteArray())
            .joinToString("") { "%02x".format(it) }
}
