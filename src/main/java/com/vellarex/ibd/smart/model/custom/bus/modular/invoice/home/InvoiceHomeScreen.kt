/*
 * Draws the electronic-invoice home page in Compose from one InvoiceHomeUiState and reports every
 * user action back as an InvoiceHomeIntent. InvoiceHomeScreen collects the view model's state and
 * passes it, with processIntent, to InvoiceHomeContent. A tab switcher chooses between two views.
 * One is the pending-ticket list with its merge tip and bottom bar, and the other is the
 * invoice-history list. Both lists go through LoadStateBox, which shows loading, empty or
 * retryable error placeholders and builds the list only for loaded data. The ticket and record
 * cards each draw one item and fire a callback when tapped.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vellarex.customize.bus.http.bean.InvoiceRecord
import com.vellarex.customize.bus.http.bean.InvoiceTicketInfo
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.InvoiceColors
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.formatYuan
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.invoiceStatusColor
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.detail.StationLine
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.ui.InvoiceSegmented

/**
 * 电子发票首页：待开票（多选、全选、合计、下一步）与开票历史两个分页。
 */
@Composable
fun InvoiceHomeScreen(viewModel: InvoiceHomeViewModel) {
    // Collecting here leaves InvoiceHomeContent a plain function of state and callback, so it can
    // be driven with a hand-built state; the StateFlow's current value is the first one shown.
    val uiState by viewModel.uiState.collectAsState()
    InvoiceHomeContent(uiState = uiState, onIntent = viewModel::processIntent)
}

@Composable
fun InvoiceHomeContent(uiState: InvoiceHomeUiState, onIntent: (InvoiceHomeIntent) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().background(InvoiceColors.page)) {
        Box(modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 4.dp)) {
            // selectedIndex is the enum ordinal, and a tap at index i sends InvoiceTab.entries[i].
            // The labels must therefore stay in InvoiceTab's declaration order, with PENDING as
            // the first constant so it matches the first label.
            InvoiceSegmented(
                options = listOf("待开票", "开票历史"),
                selectedIndex = uiState.tab.ordinal,
            ) { onIntent(InvoiceHomeIntent.SelectTab(InvoiceTab.entries[it])) }
        }
        // Every tab other than PENDING falls through to the history branch.
        if (uiState.tab == InvoiceTab.PENDING) {
            // The tip row exists only while showMergeTip holds; its × sends DismissMergeTip, and
            // the row goes away once the returned state clears the flag.
            if (uiState.showMergeTip) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(InvoiceColors.primaryTint)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("多张车票可合并开具一张发票", modifier = Modifier.weight(1f), color = InvoiceColors.primary, fontSize = 12.sp)
                    Text(
                        "×",
                        modifier = Modifier.clickable { onIntent(InvoiceHomeIntent.DismissMergeTip) },
                        color = InvoiceColors.primary,
                        fontSize = 16.sp
                    )
                }
            }
            // The list takes the height the bottom bar leaves, so select-all and Next stay visible.
            Box(modifier = Modifier.weight(1f)) {
                // The trailing lambda only runs for loaded data, so items is never read while
                // loading, empty or failed; each tab passes its own empty text and retry intent.
                LoadStateBox(uiState.pendingState, "暂无可开票车票", { onIntent(InvoiceHomeIntent.RetryPending) }) { items ->
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Items are keyed through invoiceTicketKey, so a ticket keeps its item
                        // state when the list reloads or shifts. Lazy lists require unique keys,
                        // so two tickets with the same key would fail.
                        items(
                            count = items.size,
                            key = PendingTabItemKey({ it.invoiceTicketKey() }, items),
                            contentType = PendingTabItemContentType(PendingTabNullLambda, items)
                        ) { index ->
                            // The decompiled PendingTabItemContent can't be a supertype of its lambda type, so the
                            // item body sits here; the click instance is kept per ticket.
                            val ticket = items[index]
                            // Because it is keyed on onIntent and ticket, the same callback
                            // instance is reused across recompositions until either of them
                            // changes.
                            val onClick = remember(onIntent, ticket) { PendingTabToggleTicketCallback(onIntent, ticket) }
                            // Selection is looked up with the same key as the list item, so
                            // selectedKeys must hold invoiceTicketKey values.
                            InvoiceTicketCard(ticket, uiState.selectedKeys.contains(ticket.invoiceTicketKey()), onClick)
                        }
                    }
                }
            }
            // Only the pending tab has a bottom bar; the history tab gets all the space below the
            // switcher.
            PendingBottomBar(uiState, onIntent)
        } else {
            Box(modifier = Modifier.weight(1f)) {
                LoadStateBox(uiState.historyState, "暂无开票记录", { onIntent(InvoiceHomeIntent.RetryHistory) }) { items ->
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // History items are keyed by invoiceDetailUuid, which must therefore be
                        // unique within the list.
                        items(
                            count = items.size,
                            key = HistoryTabItemKey({ it.invoiceDetailUuid }, items),
                            contentType = HistoryTabItemContentType(HistoryTabNullLambda, items)
                        ) { index ->
                            val record = items[index]
                            // The callback is reused per record in the same way as the ticket
                            // callback.
                            val onClick = remember(onIntent, record) { HistoryTabOpenRecordCallback(onIntent, record) }
                            InvoiceHistoryCard(record, onClick)
                        }
                    }
                }
            }
        }
    }
}

/** 加载中、空、失败（可重试）三种状态的占位，内容到位后交给 [content]。 */
@Composable
private fun <T> LoadStateBox(
    state: InvoiceLoadState<List<T>>,
    emptyText: String,
    onRetry: () -> Unit,
    content: @Composable (List<T>) -> Unit
) {
    // Content hands its data straight to content; every other state shares one column, centred
    // horizontally and 48 dp from the top.
    when (state) {
        is InvoiceLoadState.Content -> content(state.data)
        else -> Column(
            modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (state) {
                InvoiceLoadState.Loading -> CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = InvoiceColors.primary,
                    strokeWidth = 2.dp
                )
                // Empty shows the caller's text, so each tab words its own empty case.
                InvoiceLoadState.Empty -> Text(emptyText, color = InvoiceColors.textHint, fontSize = 13.sp)
                is InvoiceLoadState.Error -> {
                    // Error shows its message above a 重试 link, and each tap on the link calls
                    // onRetry.
                    Text(state.message, color = InvoiceColors.textHint, fontSize = 13.sp)
                    Text("重试", modifier = Modifier.padding(top = 8.dp).clickable(onClick = onRetry), color = InvoiceColors.primary, fontSize = 14.sp)
                }
                else -> Unit
            }
        }
    }
}

@Composable
private fun PendingBottomBar(uiState: InvoiceHomeUiState, onIntent: (InvoiceHomeIntent) -> Unit) {
    // The bar derives nothing: allSelected, totalAmount and selectedCount come as they are from
    // the state, so the view model must keep them consistent with selectedKeys.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(InvoiceColors.card)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dot and the label form one tap target, and the single ToggleAll intent leaves it to
        // the view model whether that selects or clears everything.
        Row(
            modifier = Modifier.clickable { onIntent(InvoiceHomeIntent.ToggleAll) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            SelectDot(uiState.allSelected)
            Text("全选", modifier = Modifier.padding(start = 6.dp), color = InvoiceColors.textPrimary, fontSize = 14.sp)
        }
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp), horizontalAlignment = Alignment.End) {
            // totalAmount is shown as given, unlike card prices, which pass through formatYuan; a
            // value of 12.5 shows as 合计 ¥12.5.
            Text("合计 ¥" + uiState.totalAmount, color = InvoiceColors.success, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text("已选 ${uiState.selectedCount} 张", color = InvoiceColors.textHint, fontSize = 11.sp)
        }
        // Dimmed while nothing is picked; the view model still answers a tap with a hint.
        Box(
            modifier = Modifier
                .height(40.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(if (uiState.selectedCount > 0) InvoiceColors.primary else InvoiceColors.disabled)
                .clickable { onIntent(InvoiceHomeIntent.Next) }
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            Text("下一步", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

@Composable
private fun SelectDot(selected: Boolean) {
    // When selected, the dot has a primary fill and ring with a white check; when not, it has a
    // card fill with a disabled-coloured ring. It is an 18 dp circle either way.
    Box(
        modifier = Modifier
            .size(18.dp)
            .clip(CircleShape)
            .background(if (selected) InvoiceColors.primary else InvoiceColors.card)
            .border(1.dp, if (selected) InvoiceColors.primary else InvoiceColors.disabled, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (selected) Text("✓", color = Color.White, fontSize = 11.sp)
    }
}

/** 待开票车票卡片：选择圆点 + 线路、金额、时间、上下车站。 */
@Composable
fun InvoiceTicketCard(ticket: InvoiceTicketInfo, selected: Boolean, onClick: () -> Unit) {
    // The whole card, dot included, is one tap target, so tapping anywhere on it fires onClick
    // once.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(InvoiceColors.card)
            .clickable(onClick = onClick)
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SelectDot(selected)
        Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A blank line name falls back to 行程, and long names are cut to one line with an
                // ellipsis, which leaves room for the price.
                Text(
                    ticket.lineName.ifBlank { "行程" },
                    modifier = Modifier.weight(1f),
                    color = InvoiceColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The price goes through formatYuan, the same formatter the history card uses for
                // its amount.
                Text("¥" + formatYuan(ticket.realPrice), color = InvoiceColors.success, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(ticket.departTime, color = InvoiceColors.textHint, fontSize = 12.sp)
                Spacer(modifier = Modifier.weight(1f))
                // No badge is drawn for a blank ticket name, and the time stays left-aligned
                // either way.
                if (ticket.ticketName.isNotBlank()) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(InvoiceColors.primaryTint)
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    ) {
                        Text(ticket.ticketName, color = InvoiceColors.primary, fontSize = 11.sp)
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The boarding station comes first and the alighting station second, each with its own
            // start or end colour.
            StationLine(InvoiceColors.stationStart, ticket.upStation)
            Spacer(modifier = Modifier.height(6.dp))
            StationLine(InvoiceColors.stationEnd, ticket.downStation)
        }
    }
}

/** 开票记录卡片：抬头、状态、金额、申请时间，点击进入详情。 */
@Composable
fun InvoiceHistoryCard(record: InvoiceRecord, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(InvoiceColors.card)
            .clickable(onClick = onClick)
            .padding(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.width(3.dp).height(14.dp).clip(RoundedCornerShape(2.dp)).background(InvoiceColors.primary))
            // invoiceTitle is shown by default, and recordTitle only when invoiceTitle is blank.
            Text(
                record.invoiceTitle.ifBlank { record.recordTitle },
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                color = InvoiceColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The colour is looked up by the status display text, so it depends on the exact
            // status name string.
            Text(record.invoiceStatusName, color = invoiceStatusColor(record.invoiceStatusName), fontSize = 13.sp)
        }
        Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(record.applyTime, modifier = Modifier.weight(1f), color = InvoiceColors.textHint, fontSize = 12.sp)
            Text("¥" + formatYuan(record.invoiceAmount), color = InvoiceColors.primary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        }
    }
}
