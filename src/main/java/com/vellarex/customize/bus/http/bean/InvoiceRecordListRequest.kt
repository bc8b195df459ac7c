/*
 * Pairs a page index with a page size, both held as strings with no defaults.
 */
package com.vellarex.customize.bus.http.bean

data class InvoiceRecordListRequest(
    val pageIndex: String,
    val pageSize: String,
)
