/*
 * Registers WeChat share credentials and the file-provider authority with Umeng's PlatformConfig.
 * Umeng.init calls it after consent, and nothing is registered unless both channelA and channelB
 * are non-blank.
 */
package com.vellarex.ibd.base.model.umeng

import android.content.Context
import android.util.Log

import com.vellarex.ibd.base.model.config.channelA
import com.vellarex.ibd.base.model.config.channelB
import com.umeng.socialize.PlatformConfig

/**
 * 分享初始化：仅在平台参数已配置（非空）时调用。
 *
 * 友盟 [com.umeng.analytics.MobclickAgent] 与 [com.umeng.commonsdk.UMConfigure] 由 [Umeng] 统一负责初始化，
 * 此处仅配置社交平台 [com.umeng.socialize.PlatformConfig]。
 */
object UmengShare {

    private const val TAG = "UmengShare"

    fun init(context: Context) {
        if (channelA.isBlank() || channelB.isBlank()) {
            Log.w(TAG, "分享参数未配置，跳过分享初始化")
            return
        }
        PlatformConfig.setWeixin(channelA, channelB)
        // The authority is the package name plus ".fileProvider", e.g.
        // "com.demo.app.fileProvider".
        PlatformConfig.setWXFileProvider(context.packageName + ".fileProvider")
    }
}
