package com.vellarex.ibd.base.model.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 将生命周期的 ON_RESUME / ON_PAUSE 转发给 [PollingGate] 的前后台门控：
 * ON_RESUME 启用 [PollingGate]，ON_PAUSE 停用仅前台的调度。
 */
class PollingLifecycleObserver : LifecycleObserver {

    /**
     * ON_PAUSE of any observed lifecycle stops every foreground-only entry, whatever its owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onForeground() = PollingGate.onForeground()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onBackground() = PollingGate.onBackground()
}
