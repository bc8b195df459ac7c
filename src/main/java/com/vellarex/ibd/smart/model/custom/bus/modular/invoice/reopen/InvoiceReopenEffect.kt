/*
 * Two one-shot events for the reissue page: showing a toast with its message, or closing the page.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.reopen

/**
 * 重开发票页的一次性副作用，由 Fragment 执行。
 */
sealed interface InvoiceReopenEffect {
    data class Toast(val message: String) : InvoiceReopenEffect
    data object Close : InvoiceReopenEffect
}
