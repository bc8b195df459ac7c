/*
 * Runs the payment flow in a full-screen, translucent, non-cancelable dialog whose Compose UI
 * draws PayViewModel's uiState and sends user actions back as intents. The view model is built
 * lazily from the fragment arguments. Effects it emits are collected only while the view is
 * RESUMED, where they show a toast, dismiss the dialog or start a payment provider against the
 * host activity. onStop and onStart together detect a return from an external payment app, and
 * onActivityResult maps a returned "pay_result" string to a code and message published through
 * PayResultFlow.
 */
package com.vellarex.model.pay.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.pay.PayResultFlow
import com.vellarex.ibd.base.model.util.ToastUtil
import com.vellarex.ibd.model.common.data.ui.theme.AppTheme
import com.vellarex.model.pay.api.PayLaunchResult
import com.vellarex.model.pay.core.PayEffect
import com.vellarex.model.pay.core.PayIntent
import com.vellarex.model.pay.core.PayScreen
import com.vellarex.model.pay.core.PayStage
import com.vellarex.model.pay.core.PayViewModel
import kotlinx.coroutines.launch

/**
 * 支付对话框。仅作为宿主：真正的支付流程由 [PayViewModel] 驱动，按渠道把启动动作委托给 [PayEffect.StartProvider]，
 * 本类只负责承接"需要 Activity"的启动、转场观感与生命周期分发。
 */
class PayFragment : DialogFragment() {

    /**
     * The factory runs on first access to viewModel, so requireArguments throws if the fragment
     * has no arguments bundle; a missing order id or amount becomes "", a missing type becomes "1"
     * and a missing wallet flag becomes false.
     */
    private val viewModel: PayViewModel by viewModels {
        val args = requireArguments()
        PayViewModel.factory(
            orderId = args.getString(ARG_ORDER_ID).orEmpty(),
            amount = args.getString(ARG_ORDER_AMOUNT).orEmpty(),
            type = args.getString(ARG_SXK_PAY_TYPE, "1") ?: "1",
            isWalletPay = args.getBoolean(ARG_WALLET_PAY)
        )
    }

    /** 支付处理中被停止（跳出到外部 App），回到前台时据此通知 ViewModel。 */
    private var stoppedForPayment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        // With system cancellation turned off, back presses reach the view model only through the
        // key listener set in onCreateDialog.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            // Only the ACTION_UP of back is consumed and forwarded, so one press yields one
            // BackPressed intent; the down event and all other keys fall through to default
            // handling.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    viewModel.processIntent(PayIntent.BackPressed)
                    true
                } else false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                AppTheme {
                    // collectAsState recomposes PayScreen each time uiState emits a new value.
                    val state = viewModel.uiState.collectAsState().value
                    PayScreen(state = state, onIntent = viewModel::processIntent)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window edge-to-edge with transparent system bars, no dimming and
        // full-screen size.
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            window.setDimAmount(0f)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        // Example: the user leaves for a payment app while the stage is Processing, so onStop sets
        // the flag; on return the flag is cleared, and onExternalPayReturned runs only if the
        // stage is still Processing.
        if (stoppedForPayment) {
            stoppedForPayment = false
            if (viewModel.uiState.value.stage == PayStage.Processing) {
                viewModel.onExternalPayReturned()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Only a stop during Processing is treated as leaving for payment; backgrounding in any
        // other stage leaves the flag false.
        if (viewModel.uiState.value.stage == PayStage.Processing) {
            stoppedForPayment = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.startLoading()
        // 副作用按生命周期采集：只在 RESUMED 期间处理。
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and restarts on each
            // resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is PayEffect.ShowToast -> ToastUtil.showLongToast(requireContext(), effect.message)
                        PayEffect.Dismiss -> dismissAllowingStateLoss()
                        is PayEffect.StartProvider -> startProvider(effect)
                    }
                }
            }
        }
    }

    /** 从返回的 Intent 读取 "pay_result" 并发射对应的支付结果。 */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no data or no extra, nothing is emitted; requestCode and resultCode are not read.
        val result = data?.getStringExtra("pay_result") ?: return
        // Example: "cancel" maps to -2 and "支付取消", "success" to 0, and any other string to -1 and
        // "支付失败".
        val code = when (result) {
            "success" -> 0
            "cancel" -> -2
            else -> -1
        }
        val message = when (code) {
            0 -> "已支付"
            -2 -> "支付取消"
            else -> "支付失败"
        }
        PayResultFlow.emit(code, message)
    }

    /** 在 View 生命周期内启动支付渠道；启动抛错时按一次失败上报。 */
    private fun startProvider(effect: PayEffect.StartProvider) {
        viewLifecycleOwner.lifecycleScope.launch {
            // An exception from start is logged and turned into a Failed result with a fixed
            // message, so both thrown and returned failures reach onProviderStartFailed; other
            // results are not handled here.
            val result = runCatching {
                effect.provider.start(requireActivity(), effect.request, effect.type)
            }.getOrElse { error ->
                Log.e("PayFragment", "provider start failed", error)
                PayLaunchResult.Failed("支付服务暂不可用，请稍后重试")
            }
            if (result is PayLaunchResult.Failed) {
                viewModel.onProviderStartFailed(result.message)
            }
        }
    }

    /**
     * Removing any fragment already under the tag in the same transaction keeps at most one pay
     * dialog attached; commitAllowingStateLoss lets the commit go through even after the
     * activity's state is saved.
     */
    fun openPayDialog(activity: EasyMainActivity, payFragment: PayFragment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // 防止重复添加
        val prev = activity.supportFragmentManager.findFragmentByTag(
            PAY_FRAGMENT_TAG
        )
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.add(payFragment, PAY_FRAGMENT_TAG).commitAllowingStateLoss()
    }

    private companion object {
        const val PAY_FRAGMENT_TAG = "pay_fragment"
        const val ARG_ORDER_ID = "orderId"
        const val ARG_ORDER_AMOUNT = "amount"
        const val ARG_SXK_PAY_TYPE = "type"
        const val ARG_WALLET_PAY = "isWalletPay"
    }
}
