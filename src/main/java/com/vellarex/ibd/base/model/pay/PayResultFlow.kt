/*
 * Broadcasts payment outcomes on two hot flows with no replay. dialogResults receives every
 * result, while results receives a filtered subset. The session-based emit builds each result from
 * PaySessionStore.current() and does nothing when no session exists.
 */
package com.vellarex.ibd.base.model.pay

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object PayResultFlow {

    /**
     * With 64 buffered slots and DROP_OLDEST, tryEmit never fails: a slow collector loses the
     * oldest results, and a result sent while nobody collects is lost.
     */
    private val _results = MutableSharedFlow<PayResult>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _dialogResults = MutableSharedFlow<PayResult>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val results: SharedFlow<PayResult> = _results.asSharedFlow()
    val dialogResults: SharedFlow<PayResult> = _dialogResults.asSharedFlow()

    fun emit(result: PayResult) {
        _dialogResults.tryEmit(result)
        _results.tryEmit(result)
    }

    fun emit(code: Int, message: String = "") {
        val session = PaySessionStore.current() ?: return
        val result = PayResult(
            orderId = session.orderId,
            payType = session.payType,
            code = code,
            message = message,
            type = session.type
        )
        _dialogResults.tryEmit(result)
        if (session.type != "1") {
            // type 不为 "1"：成功或失败都发给 results
            _results.tryEmit(result)
        } else if (code == 0) {
            _results.tryEmit(result)
        }
        // type=1 且失败时保留当前支付会话
        if (code == 0 || session.type != "1") PaySessionStore.clear()
    }

    /**
     * 发出 type 为 "close" 的结果，仅发给 results，用于通知关闭页面
     */
    fun emitClosePage() {
        _results.tryEmit(
            PayResult(
                orderId = "",
                payType = "",
                code = 1,
                type = "close"
            )
        )
    }
}
