/*
 * Sealed set of actions for this screen's handler: switch tab, toggle one or all tickets, dismiss
 * the merge tip, go next, retry or refresh the lists, and open a record.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import com.vellarex.customize.bus.http.bean.InvoiceRecord
import com.vellarex.customize.bus.http.bean.InvoiceTicketInfo

sealed interface InvoiceHomeIntent {
    data class SelectTab(val tab: InvoiceTab) : InvoiceHomeIntent

    /**
     * This carries one InvoiceTicketInfo, while NavigateApply carries a list of InvoiceTicket, a
     * different type.
     */
    data class ToggleTicket(val ticket: InvoiceTicketInfo) : InvoiceHomeIntent

    /**
     * The data objects carry no payload, so each is a single shared instance.
     */
    data object ToggleAll : InvoiceHomeIntent

    data object DismissMergeTip : InvoiceHomeIntent

    data object Next : InvoiceHomeIntent

    data object RetryPending : InvoiceHomeIntent

    data object RetryHistory : InvoiceHomeIntent

    data object RefreshHistory : InvoiceHomeIntent

    data class OpenRecord(val record: InvoiceRecord) : InvoiceHomeIntent

    data object RefreshAfterIssued : InvoiceHomeIntent
}
