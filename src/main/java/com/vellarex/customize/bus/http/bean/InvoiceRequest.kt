/*
 * Bundles an invoice application's string fields and its ticket list into one immutable value.
 */
package com.vellarex.customize.bus.http.bean

import java.util.ArrayList

/**
 * Skipping busType's default requires passing ticketIdArray by name, since it follows busType.
 */
data class InvoiceRequest(
    val accountAddress: String,
    val accountBank: String,
    val applyTel: String,
    val eMail: String,
    val invoiceAmount: String,
    val invoiceTitle: String,
    val invoiceTitleType: String,
    val moreInfo: String,
    val realUserName: String,
    val taxNum: String,
    val busType: String = "-1",
    val ticketIdArray: ArrayList<InvoiceTicket>,
    val invoiceType: String = "1"
)
