/*
 * Immutable holder pairing an invoice detail UUID with replacement title, tax, email and account
 * fields.
 */
package com.vellarex.customize.bus.http.bean

data class InvoiceCorrectRequest(
    val invoiceDetailUuid: String,
    val invoiceTitleType: Int,
    val invoiceTitle: String,
    val taxNum: String,
    val eMail: String,
    val accountAddress: String,
    val accountBank: String
)
