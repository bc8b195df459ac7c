/*
 * Null, empty or whitespace-only input gives "official"; any other value is returned unchanged,
 * without trimming.
 */
package com.vellarex.ibd.base.model.config

/**
 * 应用渠道号：取清单里的渠道（UMENG_CHANNEL），没有时为官方渠道。
 */
object ChannelConfig {
    private const val OFFICIAL = "official"

    @JvmStatic
    fun getChannelCode(channel: String?): String = if (channel.isNullOrBlank()) OFFICIAL else channel
}
