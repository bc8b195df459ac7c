/*
 * Renders the invoice reopen form as a stateless view over an `InvoiceReopenUiState` collected
 * from the view model. Every user action becomes an `InvoiceReopenIntent` passed to
 * `processIntent`. The page is split into a scrolling form and a fixed footer with the submit
 * button. Company-only fields and the submit button's busy look are driven entirely by `uiState`,
 * so the view holds no form state of its own beyond scroll position.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.reopen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vellarex.customize.bus.http.bean.InvoiceRecord
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.InvoiceColors
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.ui.InvoiceSegmented

/**
 * 「重开发票」页面。
 *
 * 字段：抬头类型、发票抬头（必填）、税号（企业必填）、开户信息、地址电话、电子邮箱（必填）。
 */
@Composable
fun InvoiceReopenScreen(viewModel: InvoiceReopenViewModel) {
    // `collectAsState` recomposes the screen on each new state emitted by the view model's flow.
    val uiState by viewModel.uiState.collectAsState()
    // The method reference routes every intent from the content straight to the view model, which
    // keeps `InvoiceReopenContent` previewable with a no-op callback.
    InvoiceReopenContent(uiState = uiState, onIntent = viewModel::processIntent)
}

@Composable
fun InvoiceReopenContent(uiState: InvoiceReopenUiState, onIntent: (InvoiceReopenIntent) -> Unit) {
    // `imePadding` shrinks the page when the soft keyboard opens, so the footer button stays
    // visible above it instead of being covered.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(InvoiceColors.page)
            .imePadding(),
    ) {
        // `weight(1f)` gives the form all height left after the footer, pinning the footer to the
        // bottom. `verticalScroll` lets the form scroll when the company fields or the keyboard
        // make it too tall.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = "开票信息", color = InvoiceColors.textHint, fontSize = 13.sp, modifier = Modifier.padding(start = 4.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(InvoiceColors.card),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 52.dp)
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "抬头类型", color = InvoiceColors.textPrimary, fontSize = 14.sp)
                    Spacer(Modifier.weight(1f))
                    // After the label is measured, the leftover width is split 1 : 2.1 between the
                    // spacer and the segmented control. The control therefore gets about 68% of
                    // that space.
                    Box(modifier = Modifier.weight(2.1f)) {
                        // Index and code are mapped crosswise. Tapping index 1 ("企业单位") sends type
                        // "0", and index 0 ("个人") sends "1". The highlighted index comes back only
                        // through `isCompany`, so the selection moves only after the view model
                        // updates state.
                        InvoiceSegmented(
                            options = listOf("个人", "企业单位"),
                            selectedIndex = if (uiState.isCompany) 1 else 0,
                        ) { idx -> onIntent(InvoiceReopenIntent.ChangeTitleType(if (idx == 1) "0" else "1")) }
                    }
                }
                ReopenDivider()
                ReopenField("发票抬头", uiState.invoiceTitle, "请输入发票抬头", true) { onIntent(InvoiceReopenIntent.ChangeTitle(it)) }
                // Tax number, bank and address rows are composed only for the company type.
                // Switching to personal removes them from the layout.
                if (uiState.isCompany) {
                    ReopenField("税号", uiState.taxNum, "请输入税号", true) { onIntent(InvoiceReopenIntent.ChangeTaxNum(it)) }
                    ReopenField("开户信息", uiState.accountBank, "请输入开户行和账号", false) { onIntent(InvoiceReopenIntent.ChangeAccountBank(it)) }
                    ReopenField("地址电话", uiState.accountAddress, "请输入地址和电话", false) { onIntent(InvoiceReopenIntent.ChangeAccountAddress(it)) }
                }
                // Email is the last field, so its built-in trailing divider closes the card.
                ReopenField("电子邮箱", uiState.eMail, "用于接收电子发票", true, KeyboardType.Email) { onIntent(InvoiceReopenIntent.ChangeEmail(it)) }
            }
        }
        // The footer sits outside the scrolling column and has the page background, so it stays
        // fixed while the form scrolls behind it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(InvoiceColors.page)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
        ) {
            // While submitting, the button is dimmed to 60% and its click is disabled, so repeated
            // taps cannot send extra `Submit` intents. Clipping before `background` gives the
            // 44dp-high button fully round ends, since the 22dp radius is half its height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .alpha(if (uiState.isSubmitting) 0.6f else 1f)
                    .clip(RoundedCornerShape(22.dp))
                    .background(InvoiceColors.primary)
                    .clickable(enabled = !uiState.isSubmitting) { onIntent(InvoiceReopenIntent.Submit) },
                contentAlignment = Alignment.Center,
            ) {
                // The spinner takes the label's place while a submit is in flight.
                if (uiState.isSubmitting) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(text = "提交", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
            }
            Text(
                text = "重开后将按新信息重新开具发票",
                color = InvoiceColors.textHint,
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
            )
        }
    }
}

/**
 * Draws one labelled single-line input followed by its own divider. Callers therefore must not add
 * a divider after a field.
 */
@Composable
private fun ReopenField(
    label: String,
    value: String,
    placeholder: String,
    required: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 84×20dp label box lines up every input at the same x. In this view, `required`
        // only adds the small red dot.
        Row(verticalAlignment = Alignment.Top, modifier = Modifier.size(width = 84.dp, height = 20.dp)) {
            Text(text = label, color = InvoiceColors.textSecondary, fontSize = 14.sp)
            if (required) {
                Box(
                    modifier = Modifier
                        .padding(start = 2.dp, top = 2.dp)
                        .size(5.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(InvoiceColors.danger),
                )
            }
        }
        // The field is controlled: it shows `value` from state and reports raw edits through
        // `onValueChange`. Typed text appears only once the new state flows back.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            singleLine = true,
            textStyle = TextStyle(color = InvoiceColors.textPrimary, fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            cursorBrush = SolidColor(InvoiceColors.primary),
            modifier = Modifier.weight(1f),
            decorationBox = { inner ->
                Box(contentAlignment = Alignment.TopStart) {
                    // The placeholder is drawn only while `value` is empty, under the inner text
                    // field, so the cursor still shows at the start.
                    if (value.isEmpty()) Text(text = placeholder, color = InvoiceColors.textHint, fontSize = 14.sp)
                    inner()
                }
            },
        )
    }
    ReopenDivider()
}

@Composable
private fun ReopenDivider() {
    // The 1dp line is inset 16dp from the start only, so it runs to the card's right edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
            .height(1.dp)
            .background(InvoiceColors.divider),
    )
}

@Preview
@Composable
private fun InvoiceReopenPreview() {
    // The preview state uses title type "0", which displays the company layout with the tax number
    // and address rows.
    val previewState = InvoiceReopenUiState(
        record = InvoiceRecord(invoiceDetailUuid = "r1"),
        invoiceTitleType = "0",
        invoiceTitle = "北京某某科技有限公司",
        taxNum = "911101087861737469",
        accountAddress = "高新区xx路1号 0531-88888888",
        eMail = "finance@example.com",
    )
    // The no-op callback keeps the preview static, so edits and taps change nothing.
    InvoiceReopenContent(uiState = previewState, onIntent = {})
}
