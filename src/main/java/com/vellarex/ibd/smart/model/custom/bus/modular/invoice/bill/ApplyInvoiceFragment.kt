/*
 * Shows the invoice-application form as a Compose screen inside a fragment, with all state held in
 * a view model that is set up from the fragment arguments. The view model emits one-time effects,
 * which are collected while the view exists and turned into a toast, closing the page or routing
 * to a company picker. The chosen company comes back as an EventBus RouteData event, which is
 * parsed from JSON and passed to the view model as an intent.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.vellarex.customize.bus.http.bean.InvoiceCompanyInfo
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.router.RouteData
import com.vellarex.ibd.base.model.router.RouterForwardUtils
import com.google.gson.Gson
import com.kanyun.kace.AndroidExtensions

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 申请开票 Fragment
 */
class ApplyInvoiceFragment : BaseFragment(), AndroidExtensions {

    private val viewModel: InvoiceApplyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is registered from onCreate until onDestroy, so picker results are received
        // even while the view is being recreated.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Missing arguments become an empty Bundle, so init always receives a non-null bundle.
        viewModel.init(arguments ?: Bundle())

        // Collection is scoped to the view lifecycle, so effects stop being handled once the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is InvoiceApplyEffect.Toast -> showLongToast(effect.message)
                    InvoiceApplyEffect.Close -> finishThis()
                    InvoiceApplyEffect.OpenCompanyPicker -> openCompanyPicker()
                }
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                InvoiceApplyScreen(viewModel = viewModel)
            }
        }
    }

    private fun openCompanyPicker() {
        val bundle = Bundle().apply { putInt("useModel", 1) }
        RouterForwardUtils.startFragmentRouter(requireContext(), "userInvoiceCompany", "开票信息", bundle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompanyInfo(event: RouteData) {
        // Only RouteData events with router code 262 carry company info here; all others are
        // ignored.
        if (event.router != 262) return
        // Malformed JSON makes runCatching return null, and the event is then dropped without
        // notice.
        val info = runCatching { Gson().fromJson(event.content, InvoiceCompanyInfo::class.java) }.getOrNull()
        if (info != null) {
            viewModel.processIntent(InvoiceApplyIntent.ApplyCompanyInfo(info))
        }
    }
}
