/*
 * One-off effects a pay screen emits: show a toast, start a chosen provider with its request and
 * type, or close.
 */
package com.vellarex.model.pay.core

import com.vellarex.customize.bus.http.bean.PayRequest
import com.vellarex.model.pay.api.PayProvider

sealed interface PayEffect {
    data class ShowToast(val message: String) : PayEffect
    data class StartProvider(
        val provider: PayProvider,
        val request: PayRequest,
        val type: String,
    ) : PayEffect
    data object Dismiss : PayEffect
}
