package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data

import androidx.compose.ui.graphics.Color

/**
 * 发票模块颜色常量（ARGB）。
 */
object InvoiceColors {
    val Primary = Color(0xFF_E18936)
    /**
     * Same RGB as Primary with alpha 0x14 (20/255, about 8% opacity), so it tints whatever lies
     * beneath.
     */
    val PrimaryTint = Color(0x14_E18936)
    val Success = Color(0xFF_0F7B3D)
    val Danger = Color(0xFF_FF3B30)
    val TextPrimary = Color(0xFF_333333)
    val TextSecondary = Color(0xFF_666666)
    val TextHint = Color(0xFF_999999)
    val Page = Color(0xFF_F5F5F5)
    val Card = Color(0xFF_FFFFFF)
    val Divider = Color(0xFF_F0F0F0)
    val Disabled = Color(0xFF_C0C4CC)
    val StationStart = Color(0xFF_2A9BD6)
    val StationEnd = Color(0xFF_E18936)
}
