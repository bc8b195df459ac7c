package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data

/**
 * 开票信息（按用户隔离，本地持久化）。
 */
data class InvoiceInfoCache(
    val invoiceType: String = "1",
    val invoiceTitleType: String = "1",
    val invoiceTitle: String = "",
    val taxNum: String = "",
    val accountBank: String = "",
    val accountAddress: String = "",
    val eMail: String = "",
    val moreInfo: String = "",
    val realUserName: String = "",
    val applyTel: String = ""
)
