/*
 * Renders the invoice detail page in Jetpack Compose from an InvoiceDetailUiState.
 * InvoiceDetailScreen collects the view model's uiState flow and passes each user action back as
 * an InvoiceDetailIntent to processIntent. The UI therefore keeps no state of its own beyond the
 * scroll position; expanding, retrying and reopening all go through intents, and the view model
 * decides the next state. InvoiceDetailContent is stateless: it draws an info card, optional
 * loading and error rows, reversal records, trip cards and a bottom reopen button. Private helpers
 * build the rows, section headers, dividers and a canvas-drawn calendar glyph.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.detail

import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vellarex.customize.bus.http.bean.InvoiceDetailResponse
import com.vellarex.customize.bus.http.bean.InvoiceDetailTicket
import com.vellarex.customize.bus.http.bean.InvoiceRecord
import com.vellarex.customize.bus.http.bean.InvoiceRedInfo
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.InvoiceColors
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.formatYuan
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.invoiceStatusColor

/**
 * collectAsState subscribes while this composable is in the composition, and every new state
 * recomposes the content. The method reference means the children send intents without ever
 * holding the view model.
 */
@Composable
fun InvoiceDetailScreen(viewModel: InvoiceDetailViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    InvoiceDetailContent(uiState = uiState, onIntent = viewModel::processIntent)
}

/**
 * The outer column splits the page into a weighted scrollable area and a footer that only appears
 * when reopening is allowed.
 */
@Composable
fun InvoiceDetailContent(uiState: InvoiceDetailUiState, onIntent: (InvoiceDetailIntent) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().background(InvoiceColors.page)) {
        // weight(1f) gives the scroll column only the height left after the footer. This bounded
        // height is what lets verticalScroll work while the reopen button stays pinned below it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The info card reads state.record rather than detail, so it is drawn even while
            // detail is still loading or has failed.
            InvoiceInfoCard(uiState, onIntent)
            // The loading row is added alongside the other sections, not in place of them. While
            // detail is null, those sections fall back to empty lists.
            if (uiState.loading) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = InvoiceColors.primary,
                        strokeWidth = 2.dp
                    )
                    Text(
                        "加载中",
                        modifier = Modifier.padding(start = 8.dp),
                        color = InvoiceColors.textHint,
                        fontSize = 13.sp
                    )
                }
            }
            // A non-null error shows the error card with a retry that emits Retry. The sections
            // below still render from whatever detail the state holds.
            uiState.error?.let { ErrorCard(it) { onIntent(InvoiceDetailIntent.Retry) } }

            // A null detail or an empty redList hides the whole reversal section, header included.
            val redList = uiState.detail?.redList ?: emptyList()
            if (redList.isNotEmpty()) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    SectionHeader("冲红信息")
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(InvoiceColors.card)
                    ) {
                        // A divider goes only between items, because the last index is skipped.
                        // For example, three records get two dividers.
                        redList.forEachIndexed { index, info ->
                            RedItem(index = index, count = redList.size, info = info)
                            if (index != redList.lastIndex) DividerLine()
                        }
                    }
                }
            }

            // The trip section is always shown. With a null detail or no tickets, the header count
            // reads 0 and a placeholder card appears instead of trip cards.
            val ticketList = uiState.detail?.ticketList ?: emptyList()
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SectionHeader("行程信息", "所含行程${ticketList.size}个")
                if (ticketList.isEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(InvoiceColors.card)
                            .padding(16.dp)
                    ) {
                        Text("暂无行程信息", color = InvoiceColors.textHint, fontSize = 13.sp)
                    }
                } else {
                    ticketList.forEach { ticket ->
                        InvoiceTicketInfoCard(ticket = ticket)
                    }
                }
            }
        }

        // The footer sits outside the scroll column, so the reopen button does not scroll away.
        // Tapping it emits Reopen.
        if (uiState.canReopen) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(InvoiceColors.page)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A 22dp corner on a 44dp-high box gives the button fully rounded ends.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .clip(RoundedCornerShape(22.dp))
                        .background(InvoiceColors.primary)
                        .clickable { onIntent(InvoiceDetailIntent.Reopen) },
                    contentAlignment = Alignment.Center
                ) {
                    Text("发票重开", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/**
 * Five summary rows are always drawn, and four more appear when state.expanded is true. The toggle
 * row emits ToggleExpand, and both its label and its arrow glyph switch on the same flag, so they
 * always agree with the rows shown.
 */
@Composable
private fun InvoiceInfoCard(state: InvoiceDetailUiState, onIntent: (InvoiceDetailIntent) -> Unit) {
    val record = state.record
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(InvoiceColors.card)
            .padding(vertical = 4.dp)
    ) {
        // The status text is coloured by invoiceStatusColor, keyed on the status name rather than
        // the status code.
        InfoRow("开票状态", record.invoiceStatusName, invoiceStatusColor(record.invoiceStatusName))
        InfoRow("公司名称", record.invoiceTitle)
        InfoRow("税号", record.taxNum)
        // The amount gets a yuan sign in front of formatYuan's output and is drawn in bold primary
        // colour to stand out from the other rows.
        InfoRow("开票金额", "¥" + formatYuan(record.invoiceAmount), InvoiceColors.primary, bold = true)
        InfoRow("申请时间", record.applyTime)
        if (state.expanded) {
            // Only an invoiceType of exactly "2" gets the special invoice label. Any other value,
            // including an empty one, shows the ordinary label.
            InfoRow("发票类型", if (record.invoiceType == "2") "电子专用发票" else "电子普通发票")
            InfoRow("地址信息", record.accountAddress)
            InfoRow("接收邮箱", record.email)
            InfoRow("状态信息", record.returnMsg)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onIntent(InvoiceDetailIntent.ToggleExpand) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                if (state.expanded) "收起" else "展开更多信息",
                color = InvoiceColors.primary,
                fontSize = 13.sp
            )
            // The weighted spacer pushes the arrow glyph to the right edge of the toggle row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                if (state.expanded) "⌃" else "⌄",
                color = InvoiceColors.primary,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * The label sits in a fixed 84dp column so that all values line up. Each row ends with a
 * DividerLine, so the last visible row also has one, separating it from the toggle row.
 */
@Composable
private fun InfoRow(label: String, value: String, valueColor: Color = InvoiceColors.textPrimary, bold: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label,
            modifier = Modifier.width(84.dp),
            color = InvoiceColors.textSecondary,
            fontSize = 14.sp
        )
        // Empty or whitespace-only values show "-" instead of an empty space. Long values stop at
        // two lines with an ellipsis.
        Text(
            value.ifBlank { "-" },
            modifier = Modifier.weight(1f),
            color = valueColor,
            fontSize = 14.sp,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
    DividerLine()
}

/**
 * The title is numbered from one only when there is more than one record. For example, index 1
 * with count 3 reads as the second reversal, while a single record gets the generic title. The
 * status is aligned right and coloured by name, and the creation time goes underneath.
 */
@Composable
private fun RedItem(index: Int, count: Int, info: InvoiceRedInfo) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                if (count > 1) "第 ${index + 1} 次冲红" else "冲红记录",
                color = InvoiceColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                info.redStatusName,
                color = invoiceStatusColor(info.redStatusName),
                fontSize = 13.sp
            )
        }
        Text(
            info.redCreateTime,
            modifier = Modifier.padding(top = 6.dp),
            color = InvoiceColors.textHint,
            fontSize = 12.sp
        )
        // The return message line is left out entirely when the message is blank, so no empty gap
        // appears.
        if (info.redReturnMsg.isNotBlank()) {
            Text(
                info.redReturnMsg,
                modifier = Modifier.padding(top = 4.dp),
                color = InvoiceColors.textHint,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * The card has three bands: line name with price, date with an optional ticket-type tag, and the
 * boarding and alighting stations marked with coloured dots.
 */
@Composable
private fun InvoiceTicketInfoCard(ticket: InvoiceDetailTicket) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(InvoiceColors.card)
            .padding(14.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Weighting the line name and capping it at one line keeps the price at its full width
            // however long the name is. A blank name falls back to a generic trip label.
            Text(
                ticket.lineName.ifBlank { "行程" },
                modifier = Modifier.weight(1f),
                color = InvoiceColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                "¥" + formatYuan(ticket.realPrice),
                modifier = Modifier.padding(start = 12.dp),
                color = InvoiceColors.success,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            CalendarIcon()
            Text(
                ticket.departTime,
                modifier = Modifier.padding(start = 6.dp),
                color = InvoiceColors.textHint,
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            // The tag is drawn only for a non-blank ticketName. The spacer before it places the
            // tag at the right edge, and without a tag the spacer just fills the row.
            if (ticket.ticketName.isNotBlank()) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(InvoiceColors.primaryTint)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(ticket.ticketName, color = InvoiceColors.primary, fontSize = 11.sp)
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        StationLine(InvoiceColors.stationStart, ticket.upStation)
        Spacer(modifier = Modifier.height(6.dp))
        StationLine(InvoiceColors.stationEnd, ticket.downStation)
    }
}

@Composable
internal fun StationLine(color: Color, value: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(modifier = Modifier.size(7.dp).clip(CircleShape).background(color))
        Text(
            value.ifBlank { "-" },
            modifier = Modifier.padding(start = 8.dp),
            color = InvoiceColors.textPrimary,
            fontSize = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

// Outline calendar glyph: body, header line and two binding rings.
@Composable
private fun CalendarIcon() {
    Canvas(modifier = Modifier.size(14.dp)) {
        // Stroke width and offsets are given in dp and converted to pixels, so the glyph keeps its
        // proportions at any screen density.
        val stroke = 1.1.dp.toPx()
        // The body starts 2dp below the top so the binding rings can stick out above it. The 1px
        // cut from the width matches the 0.5px left offset, which keeps the left and right edges
        // symmetric.
        drawRoundRect(
            color = InvoiceColors.textHint,
            topLeft = Offset(0.5f, 2.dp.toPx()),
            size = Size(size.width - 1f, size.height - 2.dp.toPx() - 0.5f),
            cornerRadius = CornerRadius(2.dp.toPx(), 2.dp.toPx()),
            style = Stroke(width = stroke)
        )
        // The header line is drawn at 5.5dp, spanning the body with 1px inset on each side.
        drawLine(
            InvoiceColors.textHint,
            Offset(1f, 5.5.dp.toPx()),
            Offset(size.width - 1f, 5.5.dp.toPx()),
            strokeWidth = stroke,
            cap = StrokeCap.Round
        )
        // The rings run from near the top down to 3dp, overlapping the body's top edge at 2dp. On
        // the 14dp canvas, 0.32 and 0.68 of the width put them at about 4.5dp and 9.5dp.
        drawLine(
            InvoiceColors.textHint,
            Offset(size.width * 0.32f, 0.5f),
            Offset(size.width * 0.32f, 3.dp.toPx()),
            strokeWidth = stroke,
            cap = StrokeCap.Round
        )
        drawLine(
            InvoiceColors.textHint,
            Offset(size.width * 0.68f, 0.5f),
            Offset(size.width * 0.68f, 3.dp.toPx()),
            strokeWidth = stroke,
            cap = StrokeCap.Round
        )
    }
}

/**
 * Only the retry text is clickable, not the whole card, so a tap elsewhere on the message does
 * nothing.
 */
@Composable
private fun ErrorCard(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(InvoiceColors.card)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(message, color = InvoiceColors.textHint, fontSize = 13.sp)
        Text("重试", modifier = Modifier.padding(top = 8.dp).clickable(onClick = onRetry), color = InvoiceColors.primary, fontSize = 14.sp)
    }
}

/**
 * A 3dp by 14dp accent bar comes before the title. The suffix is aligned right and is drawn only
 * when it is not null.
 */
@Composable
private fun SectionHeader(title: String, suffix: String? = null) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(modifier = Modifier.width(3.dp).height(14.dp).clip(RoundedCornerShape(2.dp)).background(InvoiceColors.primary))
        Text(title, modifier = Modifier.padding(start = 8.dp), color = InvoiceColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.weight(1f))
        suffix?.let { Text(it, color = InvoiceColors.textHint, fontSize = 12.sp) }
    }
}

/**
 * The 16dp start padding matches the horizontal padding of the rows, so the line begins under the
 * text and runs to the right edge.
 */
@Composable
private fun DividerLine() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
            .height(1.dp)
            .background(InvoiceColors.divider)
    )
}

/**
 * Fixed sample data is fed straight into the stateless content. Fields that are not passed take
 * the state class's defaults.
 */
@Preview
@Composable
private fun InvoiceDetailPreview() {
    val state = InvoiceDetailUiState(
        record = InvoiceRecord(
            invoiceDetailUuid = "r1",
            applyTime = "2026-11-12 10:15:51",
            invoiceStatusName = "开票成功",
            invoiceTitle = "北京某某科技有限公司",
            taxNum = "911100000000000000",
            invoiceAmount = "12.00",
            accountAddress = "高新区xx路1号",
            email = "finance@example.com",
            invoiceStatus = "2",
            invoiceType = "1"
        ),
        detail = InvoiceDetailResponse(
            ticketList = listOf(
                InvoiceDetailTicket(
                    ticketName = "车票",
                    realPrice = "3.00",
                    name = "张三",
                    lineName = "定制公交 1 号线",
                    departTime = "11月10日 08:00",
                    upStation = "高新区管委会",
                    downStation = "市民中心"
                )
            ),
            redList = listOf(
                InvoiceRedInfo(
                    redCreateTime = "2026-09-11 14:06:37",
                    redReturnMsg = "红字发票已开具，冲红成功",
                    redStatusName = "冲红成功"
                )
            )
        ),
        loading = false
    )
    // The no-op intent handler makes taps in the preview do nothing.
    InvoiceDetailContent(state) {}
}
