package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import com.vellarex.customize.bus.http.bean.InvoiceTicketInfo

/**
 * Ticket id and cost type together form the key, so one ticket under two cost types stays
 * distinct, e.g. id 7 with cost type 1 gives "7#1".
 */
fun invoiceTicketKey(ticket: InvoiceTicketInfo): String = "${ticket.ticketId}#${ticket.costType}"
