/*
 * Runs a suspend block in a Fragment's view lifecycle scope, restarting it each time the view
 * reaches RESUMED (STARTED with allowBackground) and cancelling it when the view drops below that
 * state.
 */
package com.vellarex.ibd.base.model.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fragment 内的轮询协程。
 *
 * [block] 在 [Fragment.getViewLifecycleOwner] 上启动；视图生命周期低于目标状态
 * （默认 RESUMED，[allowBackground] 为 true 时为 STARTED）时，[repeatOnLifecycle]
 * 取消 [block]，重新进入该状态时再次启动。
 */
fun Fragment.launchPolling(
    allowBackground: Boolean = false,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val state = if (allowBackground) Lifecycle.State.STARTED else Lifecycle.State.RESUMED
    return viewLifecycleOwner.lifecycleScope.launch {
        // The returned Job completes only after the view is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(state, block)
    }
}
