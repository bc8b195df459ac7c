/*
 * Colours an invoice status name by substring match; success keywords win over failure ones,
 * otherwise the hint colour.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data

import androidx.compose.ui.graphics.Color

fun invoiceStatusColor(statusName: String): Color = when {
    statusName.contains("成功") || statusName.contains("已开具") -> InvoiceColors.success
    statusName.contains("冲红") || statusName.contains("失败") -> InvoiceColors.danger
    else -> InvoiceColors.textHint
}
