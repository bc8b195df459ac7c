/*
 * Shows the fixed Chinese label "关闭" (close) at 16 sp, and can only be called inside a RowScope.
 */
package com.vellarex.model.pay.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.PayStatusCloseLabel() {
    Text(text = "关闭", fontSize = 16.sp)
}
