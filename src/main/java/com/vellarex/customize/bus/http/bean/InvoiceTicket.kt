package com.vellarex.customize.bus.http.bean

/**
 * A ticket picked for an invoice: its id and cost type, as InvoiceRequest.ticketIdArray carries them.
 */
data class InvoiceTicket(
    val ticketId: String,
    val costType: String,
)
