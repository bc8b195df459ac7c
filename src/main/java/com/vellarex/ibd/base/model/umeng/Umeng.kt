/*
 * Starts Umeng statistics, crash/APM monitoring and sharing once, after privacy consent, and gates
 * page tracking on finished setup. init checks consent and the app key and resolves the channel.
 * It then runs the stats/APM setup and the share setup separately, so a failure in one does not
 * skip the other. initialized means an attempt was made, while ready means the stats setup
 * finished; page calls do nothing until ready is true.
 */
package com.vellarex.ibd.base.model.umeng

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.vellarex.ibd.base.model.config.UMengChanel
import com.vellarex.ibd.base.model.config.UMengKey
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

/**
 * 友盟初始化入口。
 *
 * 仅做「统计 + APM」及分享。
 *
 * ⚠️ 仅在隐私协议同意之后才会执行初始化。
 */
object Umeng {

    private const val TAG = "Umeng"
    private const val DEFAULT_CHANNEL = "app"

    @Volatile
    private var initialized = false

    @Volatile
    private var ready = false

    @JvmStatic
    fun init(context: Context) {
        if (initialized) return
        // Consent is checked before initialized is set, so a call made before agreement can be
        // repeated after it. A missing key, by contrast, has already marked the work done and is
        // never retried.
        if (!PrivacyConsentManager.isAgreed(context)) return
        initialized = true

        val appContext = context.applicationContext
        val key = UMengKey.trim()
        if (key.isEmpty()) {
            Log.e(TAG, "UMENG_APPKEY 未配置，跳过友盟初始化")
            return
        }
        // A blank channel falls back to the default, so "  " becomes "app".
        val channel = UMengChanel.trim().ifBlank { DEFAULT_CHANNEL }

        kotlin.runCatching { initStatsAndApm(appContext, key, channel) }
            .onFailure { Log.e(TAG, "统计/性能监控初始化失败", it) }

        kotlin.runCatching { UmengShare.init(appContext) }
            .onFailure { Log.e(TAG, "分享初始化失败", it) }
    }

    @JvmStatic
    fun onPageStart(pageName: String) {
        if (!ready) return
        MobclickAgent.onPageStart(pageName)
    }

    @JvmStatic
    fun onPageEnd(pageName: String) {
        if (!ready) return
        MobclickAgent.onPageEnd(pageName)
    }

    private fun initStatsAndApm(context: Context, appKey: String, channel: String) {
        UMConfigure.setLogEnabled(false)
        UMConfigure.preInit(context, appKey, channel)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // Consent is reported as granted because init has already returned when it was missing.
        UMConfigure.submitPolicyGrantResult(context, true)

        UMCrash.initConfig(freeTierConfig())
        // Crash options are handed over before this full init, and ready is set only if every step
        // above succeeded.
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        ready = true
    }

    /** APM 模块开关：开启 Java/Native 崩溃、ANR、Pa、启动监控，其余模块关闭 */
    private fun freeTierConfig(): Bundle = Bundle().apply {
        putBoolean("enableJavaLog", true)
        putBoolean("enableNativeLog", true)
        putBoolean("enableANRLog", true)
        putBoolean("enablePaLog", true)
        putBoolean("enableLaunchLog", true)
        putBoolean("enableMemLog", false)
        putBoolean("enableMemLeakLog", false)
        putBoolean("enableNetLog", false)
        putBoolean("enableH5PageLog", false)
        putBoolean("enablePageLog", false)
        putBoolean("enablePowerLog", false)
        putBoolean("enableCodeLog", false)
        putBoolean("enableUnexpLog", false)
        putBoolean("enableFlutterLog", false)
    }
}
