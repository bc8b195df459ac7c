/*
 * Wraps one invoice detail UUID, and data class equality compares only that value.
 */
package com.vellarex.customize.bus.http.bean

data class InvoiceDetailRequest(val invoiceDetailUuid: String)
