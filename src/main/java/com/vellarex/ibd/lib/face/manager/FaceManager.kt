/*
 * Gates the face SDK behind privacy consent and a single lazy initialization kept on the main
 * thread. ensureInit either answers at once, queues the callback, or starts init. The SDK callback
 * or an 8-second timeout then settles the state, and flush answers each queued caller once. A
 * generation counter, bumped on each new init and by release, makes results from an earlier init
 * do nothing.
 */
package com.vellarex.ibd.lib.face.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.baidu.idl.face.api.manager.FaceServiceManager
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.lib.face.model.Config

/**
 * 人脸 SDK 全局门控。
 *
 * 把「合规检查 + 惰性初始化」做成单一入口 [ensureInit]：
 * - IDLE / FAILED → 触发一次 init；
 * - INITIALIZING → 排队，复用同一次 init 的结果；
 * - READY → 立刻返回 true。
 * 结果回主线程。
 */
object FaceManager {

    private const val INIT_SUCCESS = 1000
    private const val INIT_SUCCESS_LEGACY = 0
    private const val TIMEOUT_MS = 8000L

    enum class State { IDLE, INITIALIZING, READY, FAILED }

    private var state = State.IDLE

    /** 等待 init 结果的回调队列，init 完成后一次性回调。 */
    private val pending = ArrayList<(Boolean) -> Unit>()

    /** init generation；release 后旧 init 的 handler 回调靠 token 静默作废。 */
    private var generation = 0

    private val handler = Handler(Looper.getMainLooper())

    fun isReady(): Boolean = state == State.READY
    fun isInit(): Boolean = isReady()

    /**
     * 确保人脸 SDK 已初始化，结果通过 [callback] 回主线程给出。
     * 隐私未同意时直接回调 false。
     */
    fun ensureInit(context: Context, callback: (Boolean) -> Unit) {
        val app = context.applicationContext
        if (!PrivacyConsentManager.isAgreed(app)) {
            callOnMain(callback, false)
            return
        }
        // Re-posts to the main looper so that ensureInit changes state, pending and generation on
        // one thread; the application context is passed along.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { ensureInit(app, callback) }
            return
        }
        when (state) {
            State.READY -> callOnMain(callback, true)
            State.INITIALIZING -> pending.add(callback)
            State.IDLE, State.FAILED -> {
                state = State.INITIALIZING
                pending.add(callback)
                // Captures this init's generation; e.g. if gen is 3 and release then makes
                // generation 4, the SDK callback's check drops its result.
                val gen = ++generation
                // 超时兜底：超时后判 FAILED，callback 拿到 false。
                handler.postDelayed(timeout, TIMEOUT_MS)
                FaceServiceManager.getInstance().init(app, Config.licenseID, Config.licenseFileName, Config.keyName) { code, msg ->
                    handler.post {
                        // Ignores a result that belongs to an init superseded by release.
                        if (gen != generation) return@post
                        Log.d("FaceManager", "init code=$code msg=$msg")
                        // Either code counts as success; any other code moves the state to FAILED,
                        // so the next ensureInit starts a new init.
                        val ok = code == INIT_SUCCESS || code == INIT_SUCCESS_LEGACY
                        state = if (ok) State.READY else State.FAILED
                        handler.removeCallbacks(timeout)
                        flush(ok)
                    }
                }
            }
        }
    }

    /** 超时仍在初始化则判定失败。 */
    private val timeout = Runnable {
        // Acts only while the state is still initializing; a callback that already settled the
        // state removed this runnable.
        if (state == State.INITIALIZING) {
            state = State.FAILED
            flush(false)
        }
    }

    /** 重置并释放 SDK。bump generation 让旧 init 回调作废。 */
    fun release() {
        generation++
        handler.removeCallbacks(timeout)
        // The SDK is released only if an init was started or succeeded; IDLE and FAILED skip the
        // call.
        if (state == State.READY || state == State.INITIALIZING) {
            FaceServiceManager.release()
        }
        state = State.IDLE
        pending.clear()
    }

    private fun flush(ok: Boolean) {
        // Copies and clears the queue before invoking, so a callback that calls ensureInit again
        // is queued for the next round instead of being cleared or invoked twice.
        val copy = pending.toList()
        pending.clear()
        copy.forEach { it(ok) }
    }

    private fun callOnMain(callback: (Boolean) -> Unit, value: Boolean) {
        // Runs the callback inline when already on the main thread and otherwise posts it, so
        // results are always delivered on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) callback(value) else handler.post { callback(value) }
    }
}
