/*
 * Groups a red create time, status, status name and return message as strings that default to
 * empty.
 */
package com.vellarex.customize.bus.http.bean

data class InvoiceRedInfo(
    val redCreateTime: String = "",
    val redStatus: String = "",
    val redStatusName: String = "",
    val redReturnMsg: String = "",
)
