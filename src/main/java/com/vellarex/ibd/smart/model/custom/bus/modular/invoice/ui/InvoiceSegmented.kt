/*
 * Draws a pill-shaped segmented control: a grey rounded track, a card-colored indicator that
 * slides under the selected option, and an evenly weighted row of clickable labels on top. The
 * indicator is drawn before the row, so the labels paint over it. Selection is not stored here. A
 * tap calls onSelect with the index, and the caller must pass the new selectedIndex back before
 * the indicator moves.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.InvoiceColors

/**
 * 分段选择器（带滑动动画的指示块）
 * @param enabled 各项可用状态（空表示全部可用）
 */
@Composable
fun InvoiceSegmented(
    options: List<String>,
    selectedIndex: Int,
    enabled: List<Boolean> = emptyList(),
    onSelect: (Int) -> Unit
) {
    // The indicator's corner radius is 15.dp, which is 2.dp under the track's 17.dp, the same
    // amount as the track's padding.
    val segShape = RoundedCornerShape(15.dp)
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(34.dp)
            .clip(RoundedCornerShape(17.dp))
            .background(Color(0xFFF2F2F2))
            .padding(2.dp)
    ) {
        // Each segment gets an equal share of the width left inside the padding. For example,
        // 300.dp split over three options gives 100.dp each.
        val itemWidth = maxWidth / options.size
        // Animates toward itemWidth times selectedIndex. With 100.dp segments, picking index 2
        // slides the indicator to 200.dp.
        val indicatorOffset by animateDpAsState(
            targetValue = itemWidth * selectedIndex,
            label = "invoice_segment"
        )

        // 滑动指示块
        Box(
            modifier = Modifier
                .offset(x = indicatorOffset)
                .width(itemWidth)
                .fillMaxHeight()
                .shadow(1.dp, segShape)
                .clip(segShape)
                .background(InvoiceColors.card)
                .border(1.dp, Color(0xFFEDEDED), segShape)
        )

        // Every child gets weight(1f), so each cell matches itemWidth and its label lines up over
        // the indicator.
        Row(modifier = Modifier.fillMaxSize()) {
            options.forEachIndexed { index, label ->
                val isEnabled = enabled.getOrElse(index) { true }
                // If enabled is shorter than options, the missing entries count as enabled. A
                // disabled item is faded to 35% alpha and ignores taps.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .alpha(if (isEnabled) 1f else 0.35f)
                        .clickable(enabled = isEnabled) { onSelect(index) },
                    contentAlignment = Alignment.Center
                ) {
                    // Color and weight switch as soon as selectedIndex changes, while the
                    // indicator is still moving.
                    Text(
                        text = label,
                        fontSize = 13.sp,
                        color = if (index == selectedIndex) InvoiceColors.primary else InvoiceColors.textSecondary,
                        fontWeight = if (index == selectedIndex) FontWeight.SemiBold else FontWeight.Normal
                    )
                }
            }
        }
    }
}
