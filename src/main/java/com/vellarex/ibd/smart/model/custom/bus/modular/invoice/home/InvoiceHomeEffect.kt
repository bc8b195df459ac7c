/*
 * Sealed set of outcomes for the UI: a message to show, a move to the apply step with tickets,
 * amount and bus type, or a move to a record's detail.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import com.vellarex.customize.bus.http.bean.InvoiceRecord
import com.vellarex.customize.bus.http.bean.InvoiceTicket

sealed interface InvoiceHomeEffect {
    data class Toast(val message: String) : InvoiceHomeEffect

    data class NavigateApply(
        val tickets: List<InvoiceTicket>,
        val amount: String,
        val busType: String,
    ) : InvoiceHomeEffect

    data class NavigateDetail(
        val record: InvoiceRecord,
    ) : InvoiceHomeEffect
}
