/*
 * Tracks consent by comparing the stored version string with the current app versionCode, caching
 * the agreed answer in memory. agree and revoke write the store synchronously and update the cache
 * together.
 */
package com.vellarex.ibd.base.model.privacy

import android.content.Context
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.util.getVersionCode

/**
 * 隐私授权(合规)管理器。
 *
 * 同意状态绑定 APP 版本(versionCode): [agree] 写入当前版本号；与当前版本一致时视为已同意。
 * 版本号提升即触发重新授权。
 */
object PrivacyConsentManager {

    /** 当前同意基线版本：APP versionCode。 */
    fun currentConsentVersion(context: Context = BaseModelApplication.getContext()): String =
        getVersionCode(context).toString()

    // 缓存，避免重复读 SP;写入时同步更新
    @Volatile private var cachedAgreed: Boolean? = null

    /** 是否需要(重新)弹出授权页。 */
    fun needsConsent(context: Context? = BaseModelApplication.getContext()): Boolean {
        // With no context from either source, consent is treated as needed.
        val ctx = context ?: BaseModelApplication.getContext() ?: return true
        // E.g. stored 12 while the app is at 13 means consent is needed again.
        return PrivacyConsentStore.getVersion(ctx) != currentConsentVersion(ctx)
    }

    /** 当前版本是否已同意。 */
    fun isAgreed(context: Context? = BaseModelApplication.getContext()): Boolean {
        // Once cached, the answer no longer rereads the store, so writes must go through agree or
        // revoke to stay in step.
        cachedAgreed?.let { return it }
        return (!needsConsent(context)).also { cachedAgreed = it }
    }

    /** 记录当前版本为已同意。 */
    fun agree(context: Context = BaseModelApplication.getContext()) {
        PrivacyConsentStore.setVersion(context, currentConsentVersion(context))
        cachedAgreed = true
    }

    /**
     * 清除既有同意(撤回授权):清空记录的版本，使下次启动重新弹出授权页。
     */
    fun revoke(context: Context = BaseModelApplication.getContext()) {
        PrivacyConsentStore.clear(context)
        cachedAgreed = false
    }
}
