package com.vellarex.customize.bus.http.bean

/**
 * Asks for the tickets of one bus type that can still be invoiced.
 */
data class InvoiceListRequest(val busType: String)
