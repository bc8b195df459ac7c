/*
 * Shows the status screen for one payment stage. PayStatusPage centres a column and picks one
 * private content composable by state.stage; the Selecting stage draws nothing. The content
 * composables only read PayUiState and send button presses back as PayIntent values (CloseStatus,
 * RetryQuery), so they keep no state of their own. ResultIcon draws the round badge shared by the
 * Success, Unpaid and Unknown stages, and StatusPreview wraps sample states in AppTheme for the
 * previews.
 */
package com.vellarex.model.pay.core

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vellarex.ibd.model.common.data.ui.theme.AppTheme

/**
 * The caller's modifier is applied first and fillMaxSize and padding are chained after it, so
 * outer constraints from the caller still win. Each stage composable emits its children straight
 * into this Column, so their spacers stack vertically and Arrangement.Center centres the whole
 * block on screen.
 */
@Composable
fun PayStatusPage(
    state: PayUiState,
    onIntent: (PayIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every stage maps to exactly one composable. Selecting yields Unit, which leaves the
        // column empty while that stage is active.
        when (state.stage) {
            PayStage.Processing -> ProcessingContent(state)
            PayStage.Querying -> QueryingContent()
            PayStage.Success -> SuccessContent(state)
            PayStage.Unpaid -> UnpaidContent(state, onIntent)
            PayStage.Unknown -> UnknownContent(onIntent)
            PayStage.Selecting -> Unit
        }
    }
}

@Composable
private fun ProcessingContent(state: PayUiState) {
    // This spinner has the same size, colour and stroke as the one in QueryingContent, so the two
    // stages look the same apart from their text.
    CircularProgressIndicator(
        modifier = Modifier.size(34.dp),
        color = MaterialTheme.colorScheme.primary,
        strokeWidth = 3.dp
    )
    Spacer(Modifier.height(22.dp))
    Text(
        text = "支付处理中",
        color = PayTextPrimary,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(Modifier.height(6.dp))
    Text(
        text = "正在等待支付渠道完成，请不要关闭页面",
        color = PayTextSecondary,
        fontSize = 12.sp
    )
    Spacer(Modifier.height(18.dp))
    // Looks up the method whose payType equals selectedPayType. If nothing matches, for example
    // when methods is empty or no type is selected, both the method row and its trailing 18dp
    // spacer are skipped. The closing hint then sits 18dp under the subtitle rather than 36dp plus
    // the row height.
    val ui = state.methods.firstOrNull { it.payType == state.selectedPayType }
    if (ui != null) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // payIconRes may return null. In that case neither the image nor its 8dp gap is
            // emitted, so the title starts at the row's left edge.
            val iconId = payIconRes(ui.payType)
            if (iconId != null) {
                Image(
                    painter = painterResource(iconId),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    contentScale = ContentScale.Fit
                )
                Spacer(Modifier.width(8.dp))
            }
            Text(text = ui.title, color = PayTextSecondary, fontSize = 13.sp)
        }
        Spacer(Modifier.height(18.dp))
    }
    Text(
        text = "完成后会自动返回",
        color = PayTextSecondary,
        fontSize = 11.5.sp
    )
}

@Composable
private fun QueryingContent() {
    CircularProgressIndicator(
        modifier = Modifier.size(34.dp),
        color = MaterialTheme.colorScheme.primary,
        strokeWidth = 3.dp
    )
    Spacer(Modifier.height(22.dp))
    Text(
        text = "正在查询订单",
        color = PayTextPrimary,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(Modifier.height(6.dp))
    Text(text = "正在向服务器确认这笔订单的支付结果", color = PayTextSecondary, fontSize = 12.sp)
    Spacer(Modifier.height(18.dp))
    Text(text = "通常只需要几秒钟", color = PayTextSecondary, fontSize = 11.5.sp)
}

@Composable
private fun SuccessContent(state: PayUiState) {
    // Success has no buttons; this composable only shows the result and sends no intent.
    ResultIcon(kind = ResultKind.Success)
    Spacer(Modifier.height(16.dp))
    Text(text = "支付成功", color = PayTextPrimary, fontSize = 21.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(8.dp))
    // amountText is a preformatted string and is shown exactly as given, with no formatting or
    // currency handling here.
    Text(
        text = state.amountText,
        color = Color(0xFF111111),
        fontSize = 30.sp,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(Modifier.height(8.dp))
    Text(text = "订单已更新，正在为你返回订单详情", color = PayTextSecondary, fontSize = 12.sp)
    Spacer(Modifier.height(16.dp))
    // This countdown text is static; this composable starts no timer of its own.
    Text(text = "1 秒后自动关闭", color = PayTextSecondary, fontSize = 11.5.sp)
}

@Composable
private fun UnpaidContent(state: PayUiState, onIntent: (PayIntent) -> Unit) {
    ResultIcon(kind = ResultKind.Neutral)
    Spacer(Modifier.height(16.dp))
    // The canceled flag picks the wording of both the title and the subtitle below it, so one
    // Unpaid stage covers both a user-cancelled payment and one that never completed.
    Text(
        text = if (state.canceled) "支付已取消" else "支付未完成",
        color = PayTextPrimary,
        fontSize = 21.sp,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = if (state.canceled) "你已取消本次支付，关闭后可回订单详情重新付款" else "这笔订单仍为待支付，关闭后可回订单详情重新付款",
        color = PayTextSecondary,
        fontSize = 12.sp
    )
    // unpaidDetailText gets both the raw detail and the canceled flag. When it returns null, the
    // 8dp spacer and the detail line are both skipped, so the layout does not keep an empty gap.
    // The line is capped at two centred lines with an ellipsis, so a long message cannot push the
    // button down.
    val detailText = unpaidDetailText(state.unpaidDetail, state.canceled)
    if (detailText != null) {
        Spacer(Modifier.height(8.dp))
        Text(
            text = detailText,
            color = PayTextSecondary,
            fontSize = 11.5.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
    Spacer(Modifier.height(24.dp))
    // Closing only sends CloseStatus; whoever handles onIntent decides what happens next.
    OutlinedButton(
        onClick = { onIntent(PayIntent.CloseStatus) },
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = MaterialTheme.colorScheme.primary
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    ) {
        Text(text = "关闭", fontSize = 15.sp, fontWeight = FontWeight.Medium)
    }
}

@Composable
private fun UnknownContent(onIntent: (PayIntent) -> Unit) {
    ResultIcon(kind = ResultKind.Warning)
    Spacer(Modifier.height(16.dp))
    Text(
        text = "支付结果未确认",
        color = PayTextPrimary,
        fontSize = 21.sp,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = "服务器暂时没有返回这笔订单的支付结果，重试只查询订单，不会重复扣款",
        color = PayTextSecondary,
        fontSize = 12.sp
    )
    Spacer(Modifier.height(24.dp))
    // Both buttons use weight(1f), so they split the width left after the 10dp gap. In the
    // 360dp-wide preview, the 28dp side padding leaves 304dp; minus the gap that is 294dp, or
    // 147dp per button.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        OutlinedButton(
            onClick = { onIntent(PayIntent.CloseStatus) },
            modifier = Modifier
                .weight(1f)
                .height(46.dp),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = MaterialTheme.colorScheme.primary
            ),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        ) {
            Text(text = "关闭", fontSize = 15.sp, fontWeight = FontWeight.Medium)
        }
        // RetryQuery is the filled button, so it stands out against the outlined Close button
        // beside it.
        Button(
            onClick = { onIntent(PayIntent.RetryQuery) },
            modifier = Modifier
                .weight(1f)
                .height(46.dp),
            shape = RoundedCornerShape(4.dp)
        ) {
            Text(text = "重试查询", fontSize = 15.sp, fontWeight = FontWeight.Medium)
        }
    }
}

@Composable
private fun ResultIcon(kind: ResultKind) {
    // The badge tint depends on kind. Success uses the shared PaySuccessSoft colour, while Neutral
    // and Warning use literal colours defined here.
    val bg = when (kind) {
        ResultKind.Success -> PaySuccessSoft
        ResultKind.Neutral -> Color(0xFFF5F1EE)
        ResultKind.Warning -> Color(0xFFFFF4E4)
    }
    Box(
        modifier = Modifier
            .size(58.dp)
            .clip(CircleShape)
            .background(bg),
        contentAlignment = Alignment.Center
    ) {
        when (kind) {
            ResultKind.Success -> {
                // The checkmark is two round-capped strokes that meet at (0.42w, 0.76h), so they
                // form one joined tick. In the 28dp canvas that joint lands at about 11.8dp across
                // and 21.3dp down. Stroke widths go through toPx, so the line weight scales with
                // screen density.
                Canvas(modifier = Modifier.size(28.dp)) {
                    drawLine(
                        color = PaySuccess,
                        start = Offset(size.width * 0.16f, size.height * 0.52f),
                        end = Offset(size.width * 0.42f, size.height * 0.76f),
                        strokeWidth = 3.dp.toPx(),
                        cap = StrokeCap.Round
                    )
                    drawLine(
                        color = PaySuccess,
                        start = Offset(size.width * 0.42f, size.height * 0.76f),
                        end = Offset(size.width * 0.86f, size.height * 0.24f),
                        strokeWidth = 3.dp.toPx(),
                        cap = StrokeCap.Round
                    )
                }
            }

            ResultKind.Neutral -> {
                Canvas(modifier = Modifier.size(28.dp)) {
                    // A single horizontal dash at half height, running from 18% to 82% of the
                    // width, which is about 5dp to 23dp in the 28dp canvas.
                    drawLine(
                        color = Color(0xFF8D8178),
                        start = Offset(size.width * 0.18f, size.height * 0.5f),
                        end = Offset(size.width * 0.82f, size.height * 0.5f),
                        strokeWidth = 3.dp.toPx(),
                        cap = StrokeCap.Round
                    )
                }
            }

            ResultKind.Warning -> {
                // Unlike the other kinds, Warning shows a text glyph rather than drawing on a
                // Canvas, so its size follows fontSize and not the 28dp canvas.
                Text(text = "!", color = MaterialTheme.colorScheme.primary, fontSize = 26.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Preview(showBackground = false)
@Composable
private fun PayProcessingPreview() {
    // selectedPayType matches the single listed method, so this preview also shows the method row
    // that ProcessingContent draws only when a match is found.
    StatusPreview(
        PayUiState(
            false,
            stage = PayStage.Processing,
            selectedPayType = "1",
            amountText = "\uFFE50.02",
            methods = listOf(PayMethodUi("1", "支付宝"))
        )
    )
}

@Preview(showBackground = false)
@Composable
private fun PayQueryingPreview() {
    // No methods are given here, which the Querying content does not read anyway.
    StatusPreview(PayUiState(false, stage = PayStage.Querying, amountText = "\uFFE50.02"))
}

@Preview(showBackground = false)
@Composable
private fun PaySuccessPreview() {
    StatusPreview(PayUiState(false, stage = PayStage.Success, amountText = "\uFFE50.02"))
}

@Preview(showBackground = false)
@Composable
private fun PayUnpaidPreview() {
    StatusPreview(PayUiState(false, stage = PayStage.Unpaid, amountText = "\uFFE50.02"))
}

@Preview(showBackground = false)
@Composable
private fun PayUnpaidDetailPreview() {
    // Sets unpaidDetail so the preview shows the extra detail line with its two-line cap.
    StatusPreview(
        PayUiState(
            false,
            stage = PayStage.Unpaid,
            amountText = "\uFFE50.02",
            unpaidDetail = "未能调起微信，请确认微信已安装并更新后重试"
        )
    )
}

@Preview(showBackground = false)
@Composable
private fun PayUnpaidCanceledPreview() {
    // canceled = true switches both the title and the subtitle to the cancellation wording.
    StatusPreview(PayUiState(false, stage = PayStage.Unpaid, amountText = "\uFFE50.02", canceled = true))
}

@Preview(showBackground = false)
@Composable
private fun PayUnknownPreview() {
    StatusPreview(PayUiState(false, stage = PayStage.Unknown, amountText = "\uFFE50.02"))
}

/**
 * Shows each state in a fixed 360 by 400dp box on PayBackground. onIntent is a no-op, so the
 * buttons in previews do nothing when pressed.
 */
@Composable
private fun StatusPreview(state: PayUiState) {
    AppTheme {
        Box(modifier = Modifier.size(360.dp, 400.dp).background(PayBackground), contentAlignment = Alignment.TopStart) {
            PayStatusPage(state = state, onIntent = {}, modifier = Modifier.fillMaxSize())
        }
    }
}
