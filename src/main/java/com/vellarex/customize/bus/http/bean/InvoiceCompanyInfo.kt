package com.vellarex.customize.bus.http.bean

/**
 * A saved company invoice title; name and tax number are required, the rest may be null.
 */
data class InvoiceCompanyInfo(
    val companyName: String = "",
    val taxNum: String = "",
    val companyBank: String? = null,
    val companyBankCardNum: String? = null,
    val companyAddress: String? = null,
    val companyTel: String? = null,
)
