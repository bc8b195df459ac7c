package com.vellarex.ibd.base.model.pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.io.Closeable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 支付结果订阅的统一入口（lifecycleScope 版）。用法：
 *
 * ```kotlin
 * // Fragment
 * PayResultObservers.observe(viewLifecycleOwner) { r -> handleOnce(r) }
 * // Activity
 * PayResultObservers.observe(this@OrderDetailActivity) { r -> handleOnce(r) }
 * // 全局级单例宿主（不绑页面生命周期）
 * PayResultObservers.observeScoped { r -> handleOnce(r) }
 * ```
 *
 * [listener] 为 SAM 接口（[PayResultListener]），便于 Java 直接传接口实例。
 *
 * 为什么需要这层薄封装？
 *  - [PayResultFlow] 只提供结果 SharedFlow；观察时通常要绑定页面生命周期。
 *  - [observe] 订阅到传入 owner 的 lifecycleScope，并用 repeatOnLifecycle 在
 *    CREATED 起自动启停：宿主至少处于 CREATED 时持续采集，销毁时停止。
 *  - repeatOnLifecycle 会把 block 起为子协程；cancel owner scope 时子协程一并收尾。
 *  - [observeScoped] 用于全局级单例宿主，
 *    返回 [Closeable]，调用方需在合适时机 close 以释放收集协程。
 */
object PayResultObservers {

    /**
     * 在 [owner] 的 lifecycleScope 里采集支付结果 Flow。
     *
     * [owner] 一般传 viewLifecycleOwner 或当前 Activity。
     * repeatOnLifecycle 在 CREATED 起启动、DESTROYED 时自动停止，无需手动 cancel。
     * @param owner 生命周期宿主
     * @param listener 回调；SAM 接口，Java 可传接口实例
     */
    @JvmStatic
    fun observe(owner: LifecycleOwner, listener: PayResultListener): Unit {
        owner.lifecycleScope.launch {
            // CREATED keeps collecting while the host is stopped or in the background. Collection
            // ends only when the host is destroyed.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                PayResultFlow.results.collect { listener.onPayResult(it) }
            }
        }
    }

    /**
     * 全局级单例宿主使用：不绑页面生命周期，返回 [Closeable]，调用方需要时自行 close。
     * @param listener 回调；SAM 接口，Java 可传接口实例
     * @return [Closeable]
     */
    @JvmStatic
    fun observeScoped(listener: PayResultListener): Closeable {
        // The returned Closeable is the only handle to this scope. Main.immediate delivers results
        // on the main thread, running inline when the caller is already there.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        scope.launch {
            PayResultFlow.results.collect { listener.onPayResult(it) }
        }
        // Cancelling the scope's root job also cancels the collector. The collect call never
        // returns on its own, so the listener stays subscribed until close is called.
        return Closeable { scope.coroutineContext[Job]?.cancel() }
    }
}
