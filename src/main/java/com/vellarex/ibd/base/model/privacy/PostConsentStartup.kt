/*
 * Runs post-consent startup tasks stage by stage through the main-thread handler. Tasks collect
 * per stage number, and start posts the first run. Each run removes the lowest remaining stage and
 * posts the next run once all its tasks call done or the timeout fires, whichever comes first. The
 * object monitor guards the stage map and flags against registering threads.
 */
package com.vellarex.ibd.base.model.privacy

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * 同意后业务启动的「阶段化门闩」。
 *
 * 约定:
 *  - 任务通过 [register] / [registerAsync] 登记到各自阶段，不立即执行。
 *  - 调用 [start] 后,各阶段**按序**触发,且**满员或超时**才进入下一阶段。
 *  - 任务带完成回调;所有任务全部调用 `done()` 即视为本阶段满员。任一任务抛异常 / 不回调,
 *    由 [STAGE_TIMEOUT_MS] 兜底放行,避免单个任务卡死整条启动链。
 *  - 已经开始后再注册的任务,降级为立即执行。
 */
object PostConsentStartup {

    private const val TAG = "PostConsentStartup"
    private const val STAGE_TIMEOUT_MS = 3000L // 每阶段最多等待时长,超时兜底放行

    private class Entry(val tag: String, val run: (done: () -> Unit) -> Unit)

    /**
     * Every stage run and stage timeout is posted to the main looper.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val stages = sortedMapOf<Int, MutableList<Entry>>()
    private var started = false
    /**
     * Set by the first stage run, not by start, so tasks registered between start and that first
     * post still join their stage.
     */
    private var executing = false

    /**
     * 登记一个**同步**任务到指定阶段(阶段号越小越早),执行完即视为完成。
     */
    fun register(stage: Int, tag: String, action: () -> Unit) {
        registerAsync(stage, tag) { done ->
            action()
            done()
        }
    }

    /**
     * 登记一个**异步**任务到指定阶段,任务完成后需调用 done 回调。
     */
    @Synchronized
    fun registerAsync(stage: Int, tag: String, action: (done: () -> Unit) -> Unit) {
        if (executing) {
            // 已进入执行阶段，直接执行(兜底)
            runSafely(tag, action) { }
            return
        }
        stages.getOrPut(stage) { mutableListOf() }.add(Entry(tag, action))
    }

    /** 按阶段逐阶段正式启动;幂等 */
    fun start() {
        synchronized(this) {
            if (started) return
            started = true
        }
        handler.post { runNextStage() }
    }

    private fun runNextStage() {
        val firstKey: Int
        val entries: List<Entry>
        synchronized(this) {
            executing = true
            // An empty map ends the chain; executing stays true, so any later registration runs at
            // once.
            val key = stages.keys.firstOrNull() ?: return
            firstKey = key
            entries = stages.remove(firstKey).orEmpty()
        }
        if (entries.isEmpty()) {
            handler.post { runNextStage() }
            return
        }
        // 本阶段满员/超时合并: 仅第一个触发者(满员或超时)推进下一阶段
        var remaining = entries.size
        var advanced = false
        val lock = Any()
        val advanceOnce: () -> Unit = {
            val shouldRun = synchronized(lock) {
                if (advanced) false else {
                    advanced = true
                    true
                }
            }
            if (shouldRun) handler.post { runNextStage() }
        }
        val timeoutRunnable = Runnable { advanceOnce() }
        handler.postDelayed(timeoutRunnable, STAGE_TIMEOUT_MS)
        for (entry in entries) {
            runSafely(entry.tag, entry.run) {
                val full = synchronized(lock) {
                    remaining -= 1
                    remaining == 0
                }
                if (full) {
                    handler.removeCallbacks(timeoutRunnable)
                    advanceOnce()
                }
            }
        }
    }

    /**
     * A thrown exception counts as completion so the stage can fill; a task that never calls done
     * is released only by the timeout.
     */
    private fun runSafely(tag: String, action: (done: () -> Unit) -> Unit, done: () -> Unit) {
        try {
            action(done)
        } catch (e: Exception) {
            Log.w(TAG, "task $tag failed", e)
            done()
        }
    }
}
