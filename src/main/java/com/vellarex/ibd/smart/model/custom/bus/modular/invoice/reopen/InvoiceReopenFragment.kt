/*
 * Builds the invoice reopen screen. It parses the passed record and hands it to the view model. It
 * turns the view model's one-off effects into toasts or closing the page. It then renders the
 * Compose screen, which shares the same view model.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.invoice.reopen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.vellarex.customize.bus.http.bean.InvoiceRecord
import com.vellarex.ibd.base.model.base.BaseFragment
import com.google.gson.Gson
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.coroutines.launch

/** 重开发票页：开票记录以 JSON 形式经参数 record 传入。 */
class InvoiceReopenFragment : BaseFragment(), AndroidExtensions by AndroidExtensionsImpl() {
    private val viewModel: InvoiceReopenViewModel by viewModels()

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument or malformed JSON gives null instead of throwing, so both cases reach
        // the toast-and-close branch.
        val record = runCatching {
            Gson().fromJson(
                arguments?.getString("record"),
                InvoiceRecord::class.java
            )
        }.getOrNull()
        if (record == null) {
            showLongToast("未获取到开票记录")
            finishThis()
        } else {
            viewModel.init(record)
        }
        // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.collect {
                when (it) {
                    is InvoiceReopenEffect.Toast -> showLongToast(it.message)
                    // Closing here finishes the page the same way the missing-record branch does.
                    InvoiceReopenEffect.Close -> finishThis()
                }
            }
        }
        return ComposeView(requireContext()).apply { setContent { InvoiceReopenScreen(viewModel) } }
    }
}
