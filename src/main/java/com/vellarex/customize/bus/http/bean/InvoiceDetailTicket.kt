/*
 * Holds one ticket's display fields as strings, each defaulting to empty rather than null.
 */
package com.vellarex.customize.bus.http.bean

data class InvoiceDetailTicket(
    val costType: String = "",
    val ticketId: String = "",
    val ticketNumber: String = "",
    val ticketName: String = "",
    val realPrice: String = "",
    val name: String = "",
    val lineName: String = "",
    val departTime: String = "",
    val upStation: String = "",
    val downStation: String = ""
)
