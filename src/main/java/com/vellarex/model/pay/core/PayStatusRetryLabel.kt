/*
 * Shows the fixed Chinese label "重试" (retry) at 16 sp; the body never uses the RowScope receiver.
 */
package com.vellarex.model.pay.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.PayStatusRetryLabel() {
    Text(text = "重试", fontSize = 16.sp)
}
