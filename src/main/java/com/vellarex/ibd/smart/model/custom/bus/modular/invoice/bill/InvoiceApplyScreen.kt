/*
 * Renders an invoice application form from an InvoiceApplyUiState and turns every user action into
 * an InvoiceApplyIntent sent through one callback. InvoiceApplyScreen collects the view model's
 * state and passes it, with processIntent, to InvoiceApplyContent, which holds no state of its
 * own, so the preview can drive it with a fixed state and a no-op callback. Text fields only
 * display state values and report edits, so nothing on screen changes until the view model emits a
 * new state. The layout is a scrolling form above a fixed submit area, built from private row
 * helpers; the field rows each end with a divider.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.bill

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

import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.InvoiceColors
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.formatYuan
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.ui.InvoiceSegmented

/**
 * 发票开票申请页：发票设置（开票类型 + 抬头类型）+ 开票信息（字段按开票类型与抬头类型显隐）+ 底部提交。
 */
@Composable
fun InvoiceApplyScreen(viewModel: InvoiceApplyViewModel) {
    // collectAsState recomposes this screen on every emission, and the by delegate reads the
    // latest value.
    val uiState by viewModel.uiState.collectAsState()
    // A method reference hands processIntent down, so the content never touches the view model
    // directly.
    InvoiceApplyContent(uiState = uiState, onIntent = viewModel::processIntent)
}

@Composable
fun InvoiceApplyContent(uiState: InvoiceApplyUiState, onIntent: (InvoiceApplyIntent) -> Unit) {
    // imePadding on the outer column shrinks it when the keyboard opens, which shrinks the
    // weighted scroll area and keeps the submit area above the keyboard.
    Column(
        Modifier
            .fillMaxSize()
            .background(InvoiceColors.page)
            .imePadding()
    ) {
        // weight(1f) gives this column all height left after the bottom column, which gives
        // verticalScroll a bounded viewport.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // ---- 发票设置 ----
            SectionLabel("开票设置")
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(InvoiceColors.card)) {
                // 开票类型：1-电子普通发票 2-电子专用发票
                SettingRow("开票类型", 2.7f) {
                    // The selected index is derived from isSpecial, not stored here; tapping index
                    // 1 sends ChangeInvoiceType("2"), and index 0 sends "1".
                    InvoiceSegmented(
                        options = listOf("电子普通发票", "电子专用发票"),
                        selectedIndex = if (uiState.isSpecial) 1 else 0,
                        enabled = listOf(true, true),
                        onSelect = { onIntent(InvoiceApplyIntent.ChangeInvoiceType(if (it == 1) "2" else "1")) }
                    )
                }
                DividerLine()
                // titleType：0-企业单位 1-个人；专票仅支持企业
                SettingRow("抬头类型", 2.1f) {
                    // Options are listed personal then company, so the codes run reverse to the
                    // index: index 1 sends "0" and index 0 sends "1". The personal option is
                    // disabled while isSpecial is true.
                    InvoiceSegmented(
                        options = listOf("个人", "企业单位"),
                        selectedIndex = if (uiState.isCompany) 1 else 0,
                        enabled = listOf(!uiState.isSpecial, true),
                        onSelect = { onIntent(InvoiceApplyIntent.ChangeTitleType(if (it == 1) "0" else "1")) }
                    )
                }
                // The hint under the settings card switches with the invoice type.
                Text(
                    text = if (uiState.isSpecial) "电子专用发票仅支持企业单位，需填写税号与开户信息"
                    else "电子普通发票：个人或企业单位均可开具",
                    color = InvoiceColors.textHint, fontSize = 12.sp,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 12.dp)
                )
            }

            // ---- 开票信息 ----
            SectionLabel("开票信息")
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(InvoiceColors.card)) {
                // The notice appears only when the state reports that earlier input was prefilled.
                if (uiState.cacheApplied) {
                    Text(
                        text = "已带入上次开票信息，可直接修改",
                        color = InvoiceColors.textHint, fontSize = 12.sp,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 4.dp)
                    )
                }
                // 常用抬头：仅企业可选，作为表单顶部一项
                if (uiState.isCompany) {
                    // The weighted Spacer pushes the picker link to the right end of the row.
                    Row(
                        Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Spacer(Modifier.weight(1f))
                        Text(
                            text = "常用抬头",
                            color = InvoiceColors.primary,
                            fontSize = 13.sp,
                            modifier = Modifier.clickable { onIntent(InvoiceApplyIntent.OpenCompanyPicker) }
                        )
                    }
                }
                // Each field's edit is wrapped into its own intent; the title is marked required
                // for every combination.
                FormFieldRow("发票抬头", uiState.invoiceTitle, "请输入发票抬头", required = true) {
                    onIntent(InvoiceApplyIntent.ChangeTitle(it))
                }
                // Company-only fields are hidden for personal titles, but their values stay in the
                // state and are not cleared here.
                if (uiState.isCompany) {
                    FormFieldRow("税号", uiState.taxNum, "请输入税号", required = true) {
                        onIntent(InvoiceApplyIntent.ChangeTaxNum(it))
                    }
                    // The red marker is purely visual: bank and address are marked required only
                    // for special invoices, and no check happens in this file.
                    FormFieldRow("开户信息", uiState.accountBank, "请输入开户行和账号", required = uiState.isSpecial) {
                        onIntent(InvoiceApplyIntent.ChangeAccountBank(it))
                    }
                    FormFieldRow("地址电话", uiState.accountAddress, "请输入地址和电话", required = uiState.isSpecial) {
                        onIntent(InvoiceApplyIntent.ChangeAccountAddress(it))
                    }
                }
                // required and keyboardType are passed positionally here, in the order
                // FormFieldRow declares them.
                FormFieldRow("电子邮箱", uiState.eMail, "用于接收电子发票", required = true, KeyboardType.Email) {
                    onIntent(InvoiceApplyIntent.ChangeEmail(it))
                }
                // AmountRow chooses between an input and read-only text based on amountEditable.
                AmountRow(uiState.amount, uiState.amountEditable) { onIntent(InvoiceApplyIntent.ChangeAmount(it)) }
                FormFieldRow("备注", uiState.moreInfo, "选填") {
                    onIntent(InvoiceApplyIntent.ChangeMoreInfo(it))
                }
                FormFieldRow("申请人姓名", uiState.realUserName, "选填") {
                    onIntent(InvoiceApplyIntent.ChangeRealUserName(it))
                }
                // keyboardType is named because required is left at its default.
                FormFieldRow("申请人电话", uiState.applyTel, "选填", keyboardType = KeyboardType.Phone) {
                    onIntent(InvoiceApplyIntent.ChangeApplyTel(it))
                }
            }
        }

        // 提交（固定在底部，不随表单滚动）
        Column(
            Modifier
                .fillMaxWidth()
                .background(InvoiceColors.page)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp)
        ) {
            // While submitting, the button ignores taps, so Submit cannot be sent twice from here.
            InvoicePrimaryButton("提交", loading = uiState.isSubmitting) { onIntent(InvoiceApplyIntent.Submit) }
            // The footer hint follows the same amountEditable flag that decides whether AmountRow
            // can be edited.
            Text(
                text = if (uiState.amountEditable) "开票金额需在可开票额度内" else "发票金额为所选车票合计，不可修改",
                color = InvoiceColors.textHint, fontSize = 11.sp,
                textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
            )
        }
    }
}

@Composable
private fun SectionLabel(text: String) {
    // A small indented caption above each card.
    Text(text, color = InvoiceColors.textHint, fontSize = 13.sp, modifier = Modifier.padding(start = 4.dp))
}

/** 设置项：左标题 + 右控件，右控件按 [trailingWeight] 占宽。 */
@Composable
private fun SettingRow(title: String, trailingWeight: Float, trailing: @Composable () -> Unit) {
    // The title takes its natural width, and the Spacer (weight 1) and the control share what
    // remains. For example, a weight of 2.7 gives the control 2.7/3.7, about 73%, and 2.1 gives
    // about 68%.
    Row(
        Modifier.fillMaxWidth().heightIn(min = 52.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, color = InvoiceColors.textPrimary, fontSize = 14.sp)
        Spacer(Modifier.weight(1f))
        Box(Modifier.weight(trailingWeight), contentAlignment = Alignment.TopStart) { trailing() }
    }
}

/** 表单项：左标题（可选必填红点）+ 右侧 [BasicTextField]，无边框。 */
@Composable
private fun FormFieldRow(
    title: String, value: String, placeholder: String, required: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text, onChange: (String) -> Unit
) {
    Row(
        Modifier.fillMaxWidth().heightIn(min = 48.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 84×20 dp label box lines up every input at the same x position, whatever the
        // title's length.
        Row(Modifier.size(width = 84.dp, height = 20.dp), verticalAlignment = Alignment.Top) {
            Text(title, color = InvoiceColors.textSecondary, fontSize = 14.sp)
            if (required) {
                // A 5 dp box clipped with 3 dp corners draws as a red dot.
                Box(Modifier.padding(start = 2.dp, top = 2.dp).size(5.dp)
                    .clip(RoundedCornerShape(3.dp)).background(InvoiceColors.danger))
            }
        }
        // weight(1f) lets the text field fill all width to the right of the label box.
        BasicTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(color = InvoiceColors.textPrimary, fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = true,
            cursorBrush = SolidColor(InvoiceColors.primary),
            decorationBox = { inner ->
                Box(contentAlignment = Alignment.TopStart) {
                    // The placeholder and the inner field overlap in one Box, and the placeholder
                    // is drawn only while value is empty.
                    if (value.isEmpty()) Text(placeholder, color = InvoiceColors.textHint, fontSize = 14.sp)
                    inner()
                }
            }
        )
    }
    DividerLine()
}

@Composable
private fun AmountRow(amount: String, editable: Boolean, onChange: (String) -> Unit) {
    Row(
        Modifier.fillMaxWidth().heightIn(min = 48.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("发票金额", color = InvoiceColors.textSecondary, fontSize = 14.sp)
        Spacer(Modifier.weight(1f))
        if (editable) {
            // Here the Spacer and the field each have weight 1, so they split the free width
            // equally and the text is right-aligned. KeyboardType.Decimal only picks the keyboard;
            // every edit still goes to onChange unfiltered.
            BasicTextField(
                value = amount,
                onValueChange = onChange,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(
                    color = InvoiceColors.success, fontSize = 16.sp,
                    fontWeight = FontWeight.Bold, textAlign = TextAlign.End
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                cursorBrush = SolidColor(InvoiceColors.primary)
            )
        } else {
            // The read-only amount has no weight, so the Spacer pushes it to the right edge; it is
            // shown through formatYuan with a "¥ " prefix.
            Text(
                "¥ " + formatYuan(amount),
                color = InvoiceColors.success, fontSize = 16.sp, fontWeight = FontWeight.Bold
            )
        }
    }
    DividerLine()
}

@Composable
private fun DividerLine() {
    // Only the start is padded, so dividers are indented on the left and run to the right edge.
    Box(Modifier.fillMaxWidth().padding(start = 16.dp).height(1.dp).background(InvoiceColors.divider))
}

@Composable
private fun InvoicePrimaryButton(text: String, loading: Boolean, onClick: () -> Unit) {
    // Modifier order matters here: alpha dims the whole button while loading, clip comes before
    // background so the fill is rounded, and clickable comes after clip so the ripple stays
    // inside. The 22 dp radius is half the 44 dp height, which gives a pill shape.
    Box(
        Modifier.fillMaxWidth().height(44.dp)
            .alpha(if (loading) 0.6f else 1f)
            .clip(RoundedCornerShape(22.dp)).background(InvoiceColors.primary)
            .clickable(enabled = !loading, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // While loading, a white spinner replaces the label.
        if (loading) CircularProgressIndicator(
            modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp
        ) else Text(text, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Preview(name = "开票申请-电子专用-企业", widthDp = 384, heightDp = 691, showBackground = true)
@Composable
private fun InvoiceApplyPreview() {
    // The state shows a special invoice with a company title, a read-only amount and the prefill
    // notice, so every company field appears with required markers.
    val state = InvoiceApplyUiState(
        invoiceType = "2", invoiceTitleType = "0",
        invoiceTitle = "北京某某科技有限公司", taxNum = "911101087861737469",
        accountBank = "招商银行xx支行 6214****8888", accountAddress = "高新区xx路1号 0531-88888888",
        eMail = "finance@example.com", moreInfo = "", realUserName = "", applyTel = "",
        amount = "12.00", amountEditable = false,
        cacheApplied = true, isSubmitting = false
    )
    // The empty callback makes taps in the preview do nothing.
    InvoiceApplyContent(uiState = state, onIntent = {})
}
