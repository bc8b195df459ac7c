/*
 * Keeps a process-wide list of one-shot delayed tasks keyed by owner, and posts them on the
 * main-thread Handler only while the gates let them through. Page start and stop add or drop the
 * owner from a started set, foreground and background flip a global flag, and each change cancels
 * or re-posts the affected entries through dispatch. Entries with allowBackground bypass both
 * gates. A fired entry is removed before it runs, so a repeating poll must call post again.
 */
package com.vellarex.ibd.base.model.base

import android.os.Handler
import android.os.Looper

/**
 * 轮询任务的统一调度器（进程单例）。
 *
 * 每个轮询任务以 `(owner, task, delayMs, allowBackground)` 登记，并延迟投递到主线程。
 * [onForeground] / [onBackground] 切换整体前后台门控；[onPageStarted] / [onPageStopped]
 * 限定只调度已启动页面的任务。allowBackground 的条目始终调度；其余条目仅在前台且
 * 所属页面已由 [onPageStarted] 标记时才会执行。
 */
object PollingGate {
    private const val TAG = "PollingGate"

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Guarded by synchronizing on itself, and the same lock also protects startedOwners.
     */
    private val entries = mutableListOf<Entry>()

    /** 已通过 [onPageStarted] 启动、可进行前台轮询的界面集合 */
    private val startedOwners = HashSet<String>()

    /**
     * Volatile because isAllowed reads it outside the lock.
     */
    @Volatile
    private var foreground = true

    private class Entry(
        val owner: String,
        val task: Runnable,
        val delayMs: Long,
        val allowBackground: Boolean,
    ) {
        /** 当前投递到 handler 的包装 Runnable，未投递时为 null */
        var posted: Runnable? = null
    }

    /** 当前门控是否处于前台 */
    val isForeground: Boolean get() = foreground

    // region 注册 / 取消

    /**
     * 调度 [task]，[delayMs] 毫秒后执行一次。同一个 [task] 重新调度时会先
     * 取消旧条目（Runnable 标识相同）。
     */
    fun post(owner: String, task: Runnable, delayMs: Long, allowBackground: Boolean) {
        val entry = Entry(owner, task, delayMs, allowBackground)
        val replaced: List<Entry>
        synchronized(entries) {
            // Matches by reference, so an equal but distinct Runnable is not replaced, and old
            // posts are removed from the handler after the lock is released.
            replaced = entries.filter { it.task === task }
            entries.removeAll { it.task === task } // 替换同一个 Runnable 的旧条目
            entries.add(entry)
        }
        replaced.forEach { it.posted?.let(handler::removeCallbacks) }
        dispatch(entry)
    }

    /** 取消 [task] 的待执行调度并移除其条目 */
    fun cancel(task: Runnable) {
        val entry = synchronized(entries) {
            entries.firstOrNull { it.task === task }.also {
                entries.removeAll { e -> e.task === task }
            }
        }
        entry?.posted?.let(handler::removeCallbacks)
    }

    // endregion

    // region 页面生命周期（门控前台、按界面限定范围）

    /** 当 [owner] 进入可见作用域时调用——打开它的前台轮询门控 */
    fun onPageStarted(owner: String) {
        synchronized(entries) { startedOwners.add(owner) }
        // Re-posts the owner's entries now that isAllowed can pass, still subject to the
        // foreground flag.
        resumeOwner(owner)
    }

    /** 当 [owner] 离开可见作用域时调用——停用其前台轮询直到重新启动 */
    fun onPageStopped(owner: String, allowBackground: Boolean) {
        // Pages that allow background stay in startedOwners, so their entries keep running.
        if (allowBackground) return // 允许后台运行的页面不停用
        synchronized(entries) { startedOwners.remove(owner) }
        suspendOwner(owner)
    }

    /** 界面被销毁——移除其所有调度且不再恢复 */
    fun removeOwner(owner: String) {
        val toCancel: List<Entry>
        synchronized(entries) {
            startedOwners.remove(owner)
            toCancel = entries.filter { it.owner == owner }
            entries.removeAll { it.owner == owner }
        }
        toCancel.forEach { it.posted?.let(handler::removeCallbacks) }
    }

    // endregion

    // region 前后台门控

    /** 进入前台：重新调度所有条目。 */
    fun onForeground() {
        foreground = true
        val snapshot = synchronized(entries) { entries.toList() }
        // Every entry is re-dispatched, which restarts its full delay: a 5000 ms entry with 1000
        // ms left waits 5000 ms again.
        snapshot.forEach(::dispatch)
    }

    /** 退到后台：停用仅前台的调度，allowBackground 的条目保留。 */
    fun onBackground() {
        foreground = false
        val toCancel: List<Entry>
        synchronized(entries) {
            toCancel = entries.filterNot { it.allowBackground }
        }
        // 仅取消非 allowBackground 的条目——它们在重新进入前台之前不会跑。
        toCancel.forEach { entry ->
            entry.posted?.let(handler::removeCallbacks)
            // Clearing posted marks the entry as not queued while it stays registered for a later
            // dispatch.
            entry.posted = null
        }
    }

    // endregion

    // region 内部实现

    /** 取消 [owner] 的所有待执行调度；条目保留，待 [resumeOwner] */
    private fun suspendOwner(owner: String) {
        val toCancel: List<Entry>
        synchronized(entries) {
            toCancel = entries.filter { it.owner == owner }
        }
        toCancel.forEach { entry ->
            entry.posted?.let(handler::removeCallbacks)
            entry.posted = null
        }
    }

    /** 重新调度 [owner] 的所有条目 */
    private fun resumeOwner(owner: String) {
        val toResume: List<Entry>
        synchronized(entries) {
            toResume = entries.filter { it.owner == owner }
        }
        toResume.forEach(::dispatch)
    }

    /**
     * 若 [entry] 可运行则将其投递。执行时条目先被移除，任务需再次调用 [post]
     * 才能继续轮询。
     */
    private fun dispatch(entry: Entry) {
        if (!isAllowed(entry)) return
        entry.posted?.let(handler::removeCallbacks)
        val runnable = Runnable {
            // Removed before run, so a task that calls post inside run adds a fresh entry, and a
            // later gate change can no longer re-post this one.
            synchronized(entries) { entries.remove(entry) }
            entry.task.run()
        }
        entry.posted = runnable
        handler.postDelayed(runnable, entry.delayMs)
    }

    /**
     * 当 [entry] 可以运行时为 true：allowBackground 条目始终可以，其余需处于前台
     * 且所属界面在 [startedOwners] 中
     */
    private fun isAllowed(entry: Entry): Boolean {
        if (entry.allowBackground) return true
        if (!foreground) return false
        // Read under the lock because startedOwners is a plain HashSet.
        return synchronized(entries) { entry.owner in startedOwners }
    }

    // endregion
}
