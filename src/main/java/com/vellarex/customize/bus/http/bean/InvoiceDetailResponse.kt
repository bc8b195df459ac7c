/*
 * Both lists default to null, so a missing list differs from an empty one.
 */
package com.vellarex.customize.bus.http.bean

data class InvoiceDetailResponse(
    val ticketList: List<InvoiceDetailTicket>? = null,
    val redList: List<InvoiceRedInfo>? = null
)
