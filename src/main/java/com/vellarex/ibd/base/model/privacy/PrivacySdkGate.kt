/*
 * Queues initialisers until consent is given and runs them afterwards, with every public method
 * synchronized on the object so that registering, flushing and resetting never interleave.
 */
package com.vellarex.ibd.base.model.privacy

import android.util.Log

/**
 * 第三方 SDK 延后初始化门：未同意隐私政策前 [runWhenAgreed] 只按 tag 登记（同 tag 后者覆盖），
 * 同意后由 [flushPending] 统一执行；已同意时立即执行。初始化异常只记日志。
 */
object PrivacySdkGate {

    private const val TAG = "PrivacySdkGate"
    /**
     * Insertion order is kept, so a flush runs inits in first-registration order; re-registering a
     * tag replaces its runnable without moving it.
     */
    private val pending = LinkedHashMap<String, Runnable>()

    @Synchronized
    fun runWhenAgreed(tag: String, init: Runnable) {
        if (PrivacyConsentManager.isAgreed()) runSafely(tag, init)
        else pending[tag] = init
    }

    @Synchronized
    fun flushPending() {
        if (!PrivacyConsentManager.isAgreed()) return
        val drained = pending.toList()
        pending.clear()
        drained.forEach { (tag, init) -> runSafely(tag, init) }
    }

    /**
     * 清空待执行登记表。
     */
    @Synchronized
    fun reset() {
        pending.clear()
    }

    private fun runSafely(tag: String, init: Runnable) {
        try {
            init.run()
        } catch (e: Exception) {
            Log.w(TAG, "init $tag failed", e)
        }
    }
}
