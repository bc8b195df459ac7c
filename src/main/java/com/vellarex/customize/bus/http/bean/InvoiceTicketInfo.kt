package com.vellarex.customize.bus.http.bean

/**
 * A ticket that can be invoiced; every field defaults to an empty string and realPrice is text.
 */
data class InvoiceTicketInfo(
    val ticketId: String = "",
    val costType: String = "",
    val ticketName: String = "",
    val realPrice: String = "",
    val lineName: String = "",
    val departTime: String = "",
    val upStation: String = "",
    val downStation: String = "",
)
