/*
 * Backs the invoice application screen for bus tickets. init reads the navigation Bundle (tickets
 * as JSON, busType, price, amount limits) and overlays any cached invoice details onto the UI
 * state. processIntent then folds each user edit into that state, and Submit validates the state
 * and sends the request. One-shot effects (toast, close, company picker) go through a channel.
 * tickets and busType are set only by init and read by submit, so init must run first. After a
 * successful request the form is cached, InvoiceIssuedEvent is posted, and the screen closes.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.bill

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vellarex.customize.bus.http.bean.InvoiceRequest
import com.vellarex.customize.bus.http.bean.InvoiceTicket
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.ibd.base.model.util.getEmptyReplaceNull
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.InvoiceInfoCache
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.InvoiceInfoCacheStore
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.formatYuan
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.parseYuan
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.data.positiveOrNull
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.event.InvoiceIssuedEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 申请发票 ViewModel。
 *
 * [init] 接收跳转参数与本地缓存 → [processIntent] 处理申请动作 →
 * 提交校验通过后请求接口，成功发布 InvoiceIssuedEvent；失败输出 Toast 并保留页面。
 */
class InvoiceApplyViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(InvoiceApplyUiState())
    /** 申请发票 UI 状态流。 */
    val uiState: StateFlow<InvoiceApplyUiState> = _uiState.asStateFlow()

    /**
     * A buffered channel holds effects sent before the UI starts collecting. receiveAsFlow hands
     * each effect to a single collector once.
     */
    private val _effect = Channel<InvoiceApplyEffect>(Channel.BUFFERED)
    /** 申请发票一次性副作用流。 */
    val effect: Flow<InvoiceApplyEffect> = _effect.receiveAsFlow()

    /**
     * Submitting without init sends an empty ticket list and busType "1".
     */
    private var tickets = listOf<InvoiceTicket>()
    private var busType = "1"

    fun init(args: Bundle) {
        val listType = object : TypeToken<ArrayList<InvoiceTicket>>() {}.type
        // A missing or malformed ticketArray makes fromJson throw or return null, so tickets ends
        // up empty and the screen closes at the end of init.
        tickets = runCatching { Gson().fromJson<ArrayList<InvoiceTicket>>(args.getString("ticketArray"), listType) }.getOrNull().orEmpty()
        busType = args.getString("busType", "1") ?: "1"
        // The same formatted price becomes both the editable amount and availableAmount, the upper
        // bound checked at submit.
        val price = formatYuan(args.getString("price", "0"))
        // 仅 busType 为 "20" 时开票金额可编辑，并受最小/最大金额限制
        val editable = busType == "20"
        val cache = InvoiceInfoCacheStore.load()
        _uiState.update { current ->
            val state = current.copy(
                amount = price,
                amountEditable = editable,
                availableAmount = price,
                minAmount = if (editable) args.getString("MinInvoice").positiveOrNull() else null,
                maxAmount = if (editable) args.getString("MaxInvoice").positiveOrNull() else null,
                showTickets = !editable
            )
            // With no cache the state keeps its defaults. A cached special invoice (type "2")
            // forces title type "0", matching ChangeInvoiceType. Empty cached types fall back to
            // "1". cacheApplied stays true until DismissCacheHint.
            if (cache == null) state else state.copy(
                invoiceType = cache.invoiceType.ifEmpty { "1" },
                invoiceTitleType = if (cache.invoiceType == "2") "0" else cache.invoiceTitleType.ifEmpty { "1" },
                invoiceTitle = cache.invoiceTitle,
                taxNum = cache.taxNum,
                accountBank = cache.accountBank,
                accountAddress = cache.accountAddress,
                eMail = cache.eMail,
                moreInfo = cache.moreInfo,
                realUserName = cache.realUserName,
                applyTel = cache.applyTel,
                cacheApplied = true
            )
        }
        // Both effects are sent in order from one coroutine, so the toast is queued before Close.
        if (tickets.isEmpty()) viewModelScope.launch { _effect.send(InvoiceApplyEffect.Toast("未获取到可开票车票")); _effect.send(InvoiceApplyEffect.Close) }
    }

    fun processIntent(intent: InvoiceApplyIntent) {
        // ChangeTitleType ignores a switch to "1" while isSpecial is true, so a special invoice
        // cannot move off title type "0".
        when (intent) {
            is InvoiceApplyIntent.ChangeInvoiceType -> _uiState.update {
                // Any type other than "2" becomes "1" and leaves the title type as it was. For
                // example, going from "2" back to "1" keeps title type "0".
                if (intent.type == "2") it.copy(invoiceType = "2", invoiceTitleType = "0") else it.copy(invoiceType = "1")
            }
            is InvoiceApplyIntent.ChangeTitleType -> _uiState.update { if (it.isSpecial && intent.type == "1") it else it.copy(invoiceTitleType = intent.type) }
            is InvoiceApplyIntent.ChangeTitle -> _uiState.update { it.copy(invoiceTitle = intent.value) }
            is InvoiceApplyIntent.ChangeTaxNum -> _uiState.update { it.copy(taxNum = intent.value) }
            is InvoiceApplyIntent.ChangeAccountBank -> _uiState.update { it.copy(accountBank = intent.value) }
            is InvoiceApplyIntent.ChangeAccountAddress -> _uiState.update { it.copy(accountAddress = intent.value) }
            is InvoiceApplyIntent.ChangeEmail -> _uiState.update { it.copy(eMail = intent.value) }
            is InvoiceApplyIntent.ChangeMoreInfo -> _uiState.update { it.copy(moreInfo = intent.value) }
            is InvoiceApplyIntent.ChangeRealUserName -> _uiState.update { it.copy(realUserName = intent.value) }
            is InvoiceApplyIntent.ChangeApplyTel -> _uiState.update { it.copy(applyTel = intent.value) }
            is InvoiceApplyIntent.ChangeAmount -> _uiState.update { it.copy(amount = intent.value) }
            // Only the hint flag is cleared; the fields taken from the cache stay.
            InvoiceApplyIntent.DismissCacheHint -> _uiState.update { it.copy(cacheApplied = false) }
            // The UI handles navigation; the picked company comes back as ApplyCompanyInfo.
            InvoiceApplyIntent.OpenCompanyPicker -> viewModelScope.launch { _effect.send(InvoiceApplyEffect.OpenCompanyPicker) }
            is InvoiceApplyIntent.ApplyCompanyInfo -> _uiState.update {
                // Bank and card number are joined with no separator, and so are address and phone.
                it.copy(
                    invoiceTitleType = "0",
                    invoiceTitle = intent.info.companyName,
                    taxNum = intent.info.taxNum,
                    accountBank = intent.info.companyBank.getEmptyReplaceNull() + intent.info.companyBankCardNum.getEmptyReplaceNull(),
                    accountAddress = intent.info.companyAddress.getEmptyReplaceNull() + intent.info.companyTel.getEmptyReplaceNull()
                )
            }
            InvoiceApplyIntent.Submit -> submit()
        }
    }

    private fun submit() {
        val state = _uiState.value
        // Blocks a second submit while a request is in flight. The flag is set synchronously
        // before the launch, so a repeated tap returns here.
        if (state.isSubmitting) return
        // Checks run in order. The first failure shows a toast and stops; toast returns Unit, so
        // `return toast(...)` is valid.
        if (state.invoiceTitle.trim().isEmpty()) return toast("请填写发票抬头")
        if (state.eMail.isBlank()) return toast("请填写您的邮箱地址")
        if (state.isCompany && state.taxNum.isBlank()) return toast("请填写税号")
        if (state.isSpecial && state.accountBank.isBlank()) return toast("请填写开户信息")
        if (state.isSpecial && state.accountAddress.isBlank()) return toast("请填写地址和电话")
        // Amount checks apply only when the amount is editable (busType "20"). Example: min 10,
        // max 100, available 50. Entering 5 fails the min check, and entering 60 passes min and
        // max but fails the available check.
        val amount = parseYuan(state.amount)
        if (state.amountEditable) {
            if (amount <= BigDecimal.ZERO) return toast("请输入正确的开票金额")
            state.minAmount?.let { if (amount < it) return toast("开票金额必须大于等于￥${formatYuan(it.toPlainString())}") }
            state.maxAmount?.let { if (amount > it) return toast("最大可开发票金额为￥${formatYuan(it.toPlainString())}") }
            if (amount > parseYuan(state.availableAmount)) return toast("发票金额不能超过￥${formatYuan(state.availableAmount)}")
        }
        // Arguments are positional. For a non-company title, address, bank and tax number are sent
        // empty even if they were filled. The amount is sent from the parsed value.
        val request = InvoiceRequest(
            if (state.isCompany) state.accountAddress.trim() else "",
            if (state.isCompany) state.accountBank.trim() else "",
            state.applyTel.trim(),
            state.eMail.trim(),
            formatYuan(amount.toPlainString()),
            state.invoiceTitle.trim(),
            state.invoiceTitleType,
            state.moreInfo.trim(),
            state.realUserName.trim(),
            if (state.isCompany) state.taxNum.trim() else "",
            busType,
            ArrayList(tickets),
            state.invoiceType
        )
        _uiState.update { it.copy(isSubmitting = true) }
        viewModelScope.launch {
            val response = safeRequest { customBusApiService.doInvoice(request) }
            // The flag is cleared before the result is checked, so the user can retry after a
            // failure.
            _uiState.update { it.copy(isSubmitting = false) }
            // On failure the server message or a fallback is shown, and the page stays open with
            // nothing cached.
            if (!response.isSuccessful()) return@launch _effect.send(InvoiceApplyEffect.Toast(response.message.ifBlank { "提交失败，请稍后重试" }))
            // The cache is built from the snapshot taken when submit started, not from later
            // edits. Only the title is trimmed.
            InvoiceInfoCacheStore.save(
                InvoiceInfoCache(
                    state.invoiceType,
                    state.invoiceTitleType,
                    state.invoiceTitle.trim(),
                    state.taxNum,
                    state.accountBank,
                    state.accountAddress,
                    state.eMail,
                    state.moreInfo,
                    state.realUserName,
                    state.applyTel
                )
            )
            // The event is posted before the toast and Close effects are sent.
            EventBus.getDefault().post(InvoiceIssuedEvent(busType))
            _effect.send(InvoiceApplyEffect.Toast(response.message.ifBlank { "提交成功" }))
            _effect.send(InvoiceApplyEffect.Close)
        }
    }

    /**
     * send suspends, so it runs in a coroutine. With the buffered channel it normally does not
     * wait.
     */
    private fun toast(message: String) {
        viewModelScope.launch { _effect.send(InvoiceApplyEffect.Toast(message)) }
    }
}
