/*
 * Renders a payment bottom sheet over a dimmed full-screen backdrop, driven only by the PayUiState
 * passed in, with every tap here reported back as a PayIntent through the single onIntent
 * callback. The composables keep no state of their own, so a selection or exit only takes effect
 * once the caller updates the state. PayScreen picks one body by priority: initializing, loading,
 * error, then the normal column of header, divider and either the method list or the status page.
 * The sheet wraps its content while selecting and uses a fixed height otherwise, animating between
 * the two, and the exit dialog is drawn whenever showExitConfirm is set.
 */
package com.vellarex.model.pay.core

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import com.vellarex.model.pay.R
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vellarex.ibd.model.common.data.ui.theme.AppTheme

// ====================================================================
// 支付面板 Compose UI：PayScreen。
// 面板 = 半透明遮罩上的圆角底部卡（白底 + 阴影）：
//   · 顶部标题行：居中标题 / 右侧关闭图标 (btn_close_prompt)，其下一条 1dp 分割线；
//   · 中部：选择阶段列出支付方式（图标 + 名称 + RadioButton 单选），其它阶段显示 PayStatusPage；
//   · 底部「确定」：无选中时不可点。
// 点关闭 → 弹 AlertDialog → CancelExit/ConfirmExit；确定 → ConfirmPay；选行 → SelectPayType。
// ====================================================================

// —— UI 颜色 / 尺寸 ——
internal val PayTextPrimary = Color(0xFF333333) // #333333 主文字
internal val PayTextSecondary = Color(0xFF6F655E) // #6F655E 次要文字
internal val PayDivider = Color(0xFFE5E5E5) // #E5E5E5 分割线
internal val PayBackground = Color(0xFFFFFFFF) // 白底
internal val PaySuccess = Color(0xFF3F9D62) // #3F9D62 成功绿
internal val PaySuccessSoft = Color(0xFFEDF8F0) // #EDF8F0 成功淡绿底
/**
 * Applied only when the state is not selecting; the selecting list sizes the card itself through
 * wrapContentHeight.
 */
internal val StatusPanelHeight = 400.dp // 非选择阶段面板的固定高度

/** 支付面板：按状态显示加载、错误、选择列表或状态页，底部圆角卡片。 */
@Composable
fun PayScreen(
    state: PayUiState,
    onIntent: (PayIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the top corners are rounded so the card sits flush on the bottom edge; the same shape
    // feeds both shadow and clip so their outlines match.
    val sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    // The scrim Box has no click handler of its own, so closing goes only through the header
    // button and the dialog.
    Box(modifier = modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.45f))) {
        // Modifier order matters: the height choice comes before animateContentSize so switching
        // between wrapped and fixed height animates over 240 ms, shadow precedes clip so it is not
        // cut away, and navigationBarsPadding comes after background so white extends under the
        // navigation bar while content stays above it.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
                .fillMaxWidth()
                .then(if (state.isSelecting) Modifier.wrapContentHeight() else Modifier.height(StatusPanelHeight))
                .animateContentSize(animationSpec = tween(240, easing = FastOutSlowInEasing))
                .shadow(elevation = 8.dp, shape = sheetShape)
                .clip(sheetShape)
                .background(PayBackground)
                .navigationBarsPadding(),
        ) {
            // Branches are tested in order, so initializing wins over loading and both win over an
            // error; none of these three shows the header, so the close button is absent while
            // they are active.
            when {
                // While initializing, only the wait text appears; the spinner is shown just for
                // the loading flag.
                state.initializing -> PayLoading(loading = false)
                state.loading -> PayLoading(loading = true)
                // The error text is shown as given, with a retry button that sends Retry.
                state.error != null -> PayError(state.error, onIntent)
                else -> Column(
                    modifier = Modifier.fillMaxWidth()
                        .then(if (state.isSelecting) Modifier else Modifier.fillMaxSize()),
                ) {
                    PayHead(state, onIntent)
                    HorizontalDivider(thickness = 1.dp, color = PayDivider)
                    // The same isSelecting flag also chose the card height above, so body and
                    // height always switch together.
                    if (state.isSelecting) {
                        PayListPage(state, onIntent)
                    } else {
                        // weight(1f) gives the status page all height left under the header and
                        // divider; the Column fills the fixed-height card in this branch so the
                        // weight has a bounded height to divide.
                        PayStatusPage(state, onIntent, modifier = Modifier.fillMaxWidth().weight(1f))
                    }
                }
            }
        }
        // Drawn after the sheet inside the outer Box, and independent of which body branch is
        // active.
        if (state.showExitConfirm) ExitDialog(onIntent)
    }
}

/** 标题行：按阶段显示标题；选择、未支付、未知阶段右侧显示关闭按钮。 */
@Composable
private fun PayHead(state: PayUiState, onIntent: (PayIntent) -> Unit) {
    // Selecting gets the choose-method title, Processing and Querying share the plain pay title,
    // and every other stage falls into the result title.
    val title = when (state.stage) {
        PayStage.Selecting -> "请选择付款方式"
        PayStage.Processing,
        PayStage.Querying -> "支付"
        else -> "支付结果"
    }
    // Outside Selecting, Unpaid and Unknown the header shows the title alone, so the exit flow
    // cannot be started from here in those stages.
    val showRight = state.stage == PayStage.Selecting || state.stage == PayStage.Unpaid || state.stage == PayStage.Unknown
    // The title is laid out after the button in the same Box and centred over the full width, so
    // it stays centred whether or not the button is present.
    Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
        if (showRight) {
            // A 36 dp touch target around the 24 dp icon; it only sends ExitClick, and the dialog
            // appears once the state sets showExitConfirm.
            Box(
                modifier = Modifier.align(Alignment.CenterEnd)
                    .padding(end = 12.dp)
                    .size(36.dp)
                    .clickable(role = Role.Button) { onIntent(PayIntent.ExitClick) },
                contentAlignment = Alignment.Center,
            ) {
                // 关闭图标 btn_close_prompt
                Image(
                    painter = painterResource(R.mipmap.btn_close_prompt),
                    contentDescription = "关闭",
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = PayTextPrimary,
            fontSize = 24.sp,
        )
    }
}

/** 加载中：loading 为 true 时显示进度圈，否则只显示提示文字。 */
@Composable
private fun PayLoading(loading: Boolean) {
    // The 220 dp minimum keeps the card from shrinking to a thin strip when its height is wrapped.
    Box(modifier = Modifier.fillMaxWidth().heightIn(min = 220.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            if (loading) {
                CircularProgressIndicator()
                Spacer(Modifier.height(12.dp))
            }
            Text("请稍等...", color = PayTextPrimary)
        }
    }
}

/** 失败界面：文案 + 重试。 */
@Composable
private fun PayError(message: String, onIntent: (PayIntent) -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().heightIn(min = 220.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(message, color = PayTextPrimary)
            Spacer(Modifier.height(12.dp))
            OutlinedButton(
                onClick = { onIntent(PayIntent.Retry) },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.primary),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
            ) { Text("重试") }
        }
    }
}

/** 选择列表页：金额 + 支付方式单选列表 + 确定按钮。 */
@Composable
private fun PayListPage(state: PayUiState, onIntent: (PayIntent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(36.dp))
        // The amount text is displayed exactly as supplied; no formatting happens here.
        Text(
            text = state.amountText,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color.Black,
            fontSize = 36.sp,
        )
        Spacer(Modifier.height(16.dp))
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // One 56 dp row per method in list order; a null selectedPayType leaves every row
            // unselected, and methods sharing a payType would all show as selected.
            state.methods.forEach { m ->
                val selected = m.payType == state.selectedPayType
                // The whole row is selectable with the radio-button role, so a tap anywhere on it
                // sends SelectPayType with that row's payType.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .height(56.dp)
                        .selectable(selected = selected, onClick = { onIntent(PayIntent.SelectPayType(m.payType)) }, role = Role.RadioButton),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Methods with no icon mapping get neither the image nor the 10 dp gap, so
                    // their titles start at the row's left edge.
                    payIconRes(m.payType)?.let { icon ->
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            contentScale = ContentScale.Fit,
                        )
                        Spacer(Modifier.width(10.dp))
                    }
                    // Weight pushes the radio button to the row's end regardless of title length.
                    Text(m.title, modifier = Modifier.weight(1f), color = PayTextPrimary, fontSize = 16.sp)
                    // The button carries its own onClick with the same intent, so tapping it
                    // directly gives the same result as tapping the row.
                    RadioButton(selected = selected, onClick = { onIntent(PayIntent.SelectPayType(m.payType)) })
                }
            }

            // 列表区至少占 3 行高度，不足的行留白。
            val visibleRows = 3
            // With 1 method, 3 - 1 = 2 empty rows yield a 112 dp spacer; with 3 or more the
            // difference is at most 0, coerceAtLeast pins it to 0, no spacer is added and the list
            // simply grows.
            val emptyRows = (visibleRows - state.methods.size).coerceAtLeast(0)
            if (emptyRows > 0) Spacer(Modifier.height((56 * emptyRows).dp))
        }

        Spacer(Modifier.height(32.dp))
        // ConfirmPay carries no payload, so whoever handles it must read the chosen type from the
        // state; the button stays disabled until a type is selected.
        val hasSelection = state.selectedPayType != null
        OutlinedButton(
            onClick = { onIntent(PayIntent.ConfirmPay) },
            enabled = hasSelection,
            modifier = Modifier.padding(horizontal = 48.dp).fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.primary),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
        ) {
            Text("确定")
        }
        Spacer(Modifier.height(16.dp))
    }
}

/** 退出二次确认弹窗：取消 / 确定退出按钮，无图标。 */
@Composable
private fun ExitDialog(onIntent: (PayIntent) -> Unit) {
    // Tapping outside and the 取消 button both send CancelExit; only the 确定退出 button, placed in the
    // dismissButton slot, sends ConfirmExit.
    AlertDialog(
        onDismissRequest = { onIntent(PayIntent.CancelExit) },
        confirmButton = { TextButton(onClick = { onIntent(PayIntent.CancelExit) }) { Text("取消") } },
        dismissButton = { TextButton(onClick = { onIntent(PayIntent.ConfirmExit) }) { Text("确定退出") } },
        text = { Text("确定要退出吗？") },
        containerColor = Color.White,
        textContentColor = PayTextPrimary,
        tonalElevation = 0.dp,
    )
}

/**
 * paytype → 支付方式图标：pay_ic_1 / pay_icon_ali(支付宝) /
 * pay_icon_wechat(微信) / pay_icon_unpy(银联)；其它 paytype 无图标。
 */
fun payIconRes(payType: String): Int? = when (payType) {
    "1", "11", "51" -> R.mipmap.pay_icon_ali // 支付宝
    "2", "12" -> R.mipmap.pay_icon_wechat // 微信
    "8" -> R.mipmap.pay_ic_1
    "10" -> R.mipmap.pay_icon_unpy // 银联
    else -> null // 无匹配图标，不显示
}

/**
 * Previews pass a fixed state and a no-op onIntent, so taps inside them change nothing on screen.
 */
@Preview(showBackground = true)
@Composable
private fun PayScreenPreview() = AppTheme {
    PayScreen(
        state = PayUiState(amountText = "¥50.00", methods = PayMethod.allMethods(), selectedPayType = "1"),
        onIntent = {},
    )
}

/**
 * With a single method the list, when shown, gets 112 dp of blank padding from the three-row
 * minimum.
 */
@Preview(showBackground = true)
@Composable
private fun PayListOneMethodPreview() = AppTheme {
    PayScreen(
        state = PayUiState(amountText = "¥0.01", methods = listOf(PayMethod.wechat), selectedPayType = "2"),
        onIntent = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun PayListSevenMethodsPreview() = AppTheme {
    PayScreen(
        state = PayUiState(amountText = "¥1.00", methods = PayMethod.allMethods(), selectedPayType = "1"),
        onIntent = {},
    )
}

/**
 * Only stage and amount are set here; in the normal body, Processing yields the plain pay title
 * with no close button.
 */
@Preview(showBackground = true)
@Composable
private fun PayLoadingPreview() = AppTheme {
    PayScreen(
        state = PayUiState(stage = PayStage.Processing, amountText = "¥0.01"),
        onIntent = {},
    )
}
