/*
 * Shows one invoice record's details on a Compose screen driven by a view-model, reading the
 * record from the Gson-encoded "record" argument when the view is created. If that argument is
 * missing or cannot be parsed, it shows a toast and closes; otherwise it passes the record to the
 * view-model. It then collects the view-model's one-shot effects and turns OpenReopen into
 * navigation to the reopen page, encoding the record again under the same key. It stays registered
 * on the default EventBus from onCreate to onDestroy, so a reopened event closes it.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.vellarex.customize.bus.http.bean.InvoiceRecord
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.event.InvoiceReopenedEvent
import com.vellarex.ibd.smart.model.custom.bus.modular.invoice.reopen.InvoiceReopenFragment
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 开票记录详情页 (InvoiceDetailFragment)。
 *
 * - 用 Jetpack Compose 承载视图，由 [InvoiceDetailViewModel] 驱动
 * - 开票记录由导航参数（Gson 序列化的 InvoiceRecord）一次性带入
 * - 全局事件：[onInvoiceReopened]
 */
internal class InvoiceDetailFragment : BaseFragment() {

    private val viewModel: InvoiceDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // 1) 入口：解析导航参数并初始化 ViewModel
        val record = runCatching {
            // runCatching turns a parse exception into null, so a missing and a malformed argument
            // both take the toast-and-close branch.
            Gson().fromJson(arguments?.getString("record"), InvoiceRecord::class.java)
        }.getOrNull()
        if (record == null) {
            showLongToast("未获取到开票记录")
            // Execution continues after finishThis, so a ComposeView is still built and returned,
            // while viewModel.init is skipped.
            finishThis()
        } else {
            viewModel.init(record)
        }

        // 2) 收集一次性副作用，命令式导航到重开页（Fragment 负责导航）
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view's lifecycleScope and stops when the view is
            // destroyed.
            viewModel.effect.collect { effect ->
                when (effect) {
                    is InvoiceDetailEffect.OpenReopen -> openReopen(effect.record)
                }
            }
        }

        // 3) 视图承载
        return ComposeView(requireContext()).apply {
            setContent { InvoiceDetailScreen(viewModel) }
        }
    }

    private fun openReopen(record: InvoiceRecord) {
        val bundle = Bundle().apply {
            putString("record", Gson().toJson(record))   // 重开页同样经导航参数带开票记录
        }
        val context = requireContext()
        // A second tap inside the guard's window returns here without opening another reopen page.
        if (BtnClickUtils.isFastDoubleClick()) return
        openFragment(context, InvoiceReopenFragment::class.java.getName(), "发票重开", bundle)
    }

    /**
     * 发票重开完成事件：关闭本页。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceReopened(event: InvoiceReopenedEvent) {
        // The event's contents are not checked, so any reopen event closes this page.
        finishThis()
    }
}
