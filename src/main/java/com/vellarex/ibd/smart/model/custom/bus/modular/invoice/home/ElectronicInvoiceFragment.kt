/*
 * Shows the electronic-invoice home screen as Compose content bound to this fragment's view model,
 * and turns the view model's one-shot effects into navigation or toasts. Navigation effects are
 * serialized with Gson into a Bundle, and the matching fragment is opened with a title. Between
 * onCreate and onDestroy the fragment stays registered on the default EventBus, so issue and
 * reopen events posted elsewhere come back as refresh intents.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.bill.ApplyInvoiceFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.detail.InvoiceDetailFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.event.InvoiceIssuedEvent
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.event.InvoiceReopenedEvent
import com.google.gson.Gson
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 电子发票首页Fragment
 */
class ElectronicInvoiceFragment : BaseFragment(), AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * viewModels scopes one instance to this fragment, so the Compose screen and the effect
     * collector below share the same state.
     */
    private val viewModel by viewModels<InvoiceHomeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration follows the fragment rather than its view, so events still reach the view
        // model while the view is torn down; onDestroy pairs it with unregister.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Collection is bound to the view's lifecycleScope, so it stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is InvoiceHomeEffect.NavigateApply -> navigateToApply(effect)
                    is InvoiceHomeEffect.NavigateDetail -> navigateToDetail(effect)
                    is InvoiceHomeEffect.Toast -> showLongToast(effect.message)
                }
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                InvoiceHomeScreen(viewModel = viewModel)
            }
        }
    }

    private fun navigateToApply(effect: InvoiceHomeEffect.NavigateApply) {
        val bundle = Bundle().apply {
            // Tickets are copied into an ArrayList and sent as a JSON string; the opened fragment
            // has to read these same keys.
            putString("ticketArray", Gson().toJson(ArrayList(effect.tickets)))
            putString("price", effect.amount)
            putString("busType", effect.busType)
        }
        val context = requireContext()
        // 防止重复点击
        if (BtnClickUtils.isFastDoubleClick()) return
        context.openFragment(
            ApplyInvoiceFragment::class.java.name,
            "开具发票",
            bundle
        )
    }

    private fun navigateToDetail(effect: InvoiceHomeEffect.NavigateDetail) {
        val bundle = Bundle().apply {
            // The whole record travels as one JSON string under "record".
            putString("record", Gson().toJson(effect.record))
        }
        val context = requireContext()
        // 防止重复点击
        if (BtnClickUtils.isFastDoubleClick()) return
        context.openFragment(
            InvoiceDetailFragment::class.java.name,
            "开票详情",
            bundle
        )
    }

    /**
     * MAIN thread mode runs processIntent on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceIssued(event: InvoiceIssuedEvent) {
        viewModel.processIntent(InvoiceHomeIntent.RefreshAfterIssued)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceReopened(event: InvoiceReopenedEvent) {
        // The event's payload is not read; a reopen only asks for the history to be reloaded,
        // while an issue sends RefreshAfterIssued.
        viewModel.processIntent(InvoiceHomeIntent.RefreshHistory)
    }
}
