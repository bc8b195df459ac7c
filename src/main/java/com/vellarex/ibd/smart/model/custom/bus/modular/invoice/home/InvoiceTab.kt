/*
 * Names the two invoice tabs: pending and history.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

enum class InvoiceTab {
    PENDING, HISTORY
}
