/*
 * Four states of a load; with out T, the Nothing-typed Loading, Empty and Error fit any
 * InvoiceLoadState<T>.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

sealed class InvoiceLoadState<out T> {
    data object Loading : InvoiceLoadState<Nothing>()
    data class Content<T>(val data: T) : InvoiceLoadState<T>()
    data object Empty : InvoiceLoadState<Nothing>()
    data class Error(val message: String) : InvoiceLoadState<Nothing>()
}
