/*
 * Carries one invoice entry as string fields that all have defaults, so a record can be built from
 * any subset of them.
 */
package com.vellarex.customize.bus.http.bean

/**
 * Only canReInvoice may be null, and invoiceType alone defaults to "1" rather than to an empty
 * string.
 */
data class InvoiceRecord(
    val invoiceDetailUuid: String = "",
    val recordTitle: String = "",
    val applyTime: String = "",
    val invoiceStatus: String = "",
    val invoiceStatusName: String = "",
    val invoiceTitleType: String = "",
    val invoiceTitle: String = "", // 发票抬头
    val taxNum: String = "",
    val invoiceAmount: String = "",
    val accountAddress: String = "",
    val returnMsg: String = "",
    val email: String = "",
    val invoiceType: String = "1",
    val canReInvoice: String? = null,
)
