/*
 * Content type function that returns null for every pending ticket, so all rows share one type.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import com.vellarex.customize.bus.http.bean.InvoiceTicketInfo

object PendingTabNullLambda : (InvoiceTicketInfo) -> Any? {
    override fun invoke(ticket: InvoiceTicketInfo): Any? = null
}
