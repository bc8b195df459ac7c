/*
 * Click callback bound to one pending ticket; each call sends onIntent a ToggleTicket intent for
 * that ticket.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import com.vellarex.customize.bus.http.bean.InvoiceTicketInfo

internal class PendingTabToggleTicketCallback(
    private val onIntent: (InvoiceHomeIntent) -> Unit,
    private val ticket: InvoiceTicketInfo,
) : () -> Unit {
    override fun invoke() {
        onIntent(InvoiceHomeIntent.ToggleTicket(ticket))
    }
}
