/*
 * Holds the invoice module's fixed ARGB colours as Compose Color values, shared by screens and by
 * the status colour helper.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data

import androidx.compose.ui.graphics.Color

/**
 * 发票模块颜色常量（ARGB）。
 */
object InvoiceColors {
    val primary = Color(0xFF_E18936)
    /**
     * Same RGB as primary at alpha 0x14, a faint wash of the accent colour.
     */
    val primaryTint = Color(0x14_E18936)
    val success = Color(0xFF_0F7B3D)
    val danger = Color(0xFF_FF3B30)
    val textPrimary = Color(0xFF_333333)
    val textSecondary = Color(0xFF_666666)
    val textHint = Color(0xFF_999999)
    val page = Color(0xFF_F5F5F5)
    val card = Color(0xFF_FFFFFF)
    val divider = Color(0xFF_F0F0F0)
    val disabled = Color(0xFF_C0C4CC)
    val stationStart = Color(0xFF_2A9BD6)
    val stationEnd = Color(0xFF_E18936)
}
