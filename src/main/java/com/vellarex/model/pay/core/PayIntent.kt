/*
 * Actions fed into the pay screen's handling: load, choose a pay type, confirm, retry, exit
 * confirmation and closing the status view.
 */
package com.vellarex.model.pay.core

sealed interface PayIntent {
    data object Load : PayIntent
    data class SelectPayType(val payType: String) : PayIntent
    data object ExitClick : PayIntent
    data object ConfirmPay : PayIntent
    data object Retry : PayIntent
    data object BackPressed : PayIntent
    data object ConfirmExit : PayIntent
    data object CancelExit : PayIntent
    data object RetryQuery : PayIntent
    data object CloseStatus : PayIntent
}
