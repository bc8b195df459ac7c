/*
 * Shows the result screen after a face check, reports that result to the server, and then lets the
 * user go on to card writing. initChildView parses the order from the JSON string in the "object"
 * argument and starts order() on the IO dispatcher. order() shows the overlay, posts a
 * FaceReviewResult, and then updates the views on Main. On success the hint text is disabled; on
 * failure it shows the server message and becomes a retry button.
 */
package com.vellarex.ibd.lib.face.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.vellarex.customize.bus.http.bean.FaceReviewResult
import com.vellarex.customize.bus.http.bean.NfcYuLinReviewOrder
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.nfcAPiService
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.router.RouterForwardUtils
import com.vellarex.ibd.lib.face.databinding.FaceFragmentVerifySuccessBinding
import com.vellarex.ibd.lib.face.event.VerifySuccessEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class VerifySuccessFragment : BaseFragment() {

    lateinit var binding: FaceFragmentVerifySuccessBinding
    /**
     * Set in initChildView; order() and the return-home button read it, so touching it before then
     * throws.
     */
    private lateinit var idCardInfo: NfcYuLinReviewOrder

    override fun initRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater without attaching to container, and
        // keeps the binding for later view access.
        return FaceFragmentVerifySuccessBinding.inflate(layoutInflater).apply {
            binding = this
        }.root
    }

    override fun initChildView() {
        super.initChildView()
        // 从 bundle 中获取数据
        val idCardJson = arguments?.getString("object")

        // 解析JSON数据
        idCardInfo = BaseModelApplication.getGson()
            .fromJson(idCardJson, NfcYuLinReviewOrder::class.java)

        lifecycleScope.launch(Dispatchers.IO) {
            order()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        super.initListener()

        // Posts the success event, passes thirdOrderNo as "orderNo" to the routed write screen,
        // then closes this one.
        binding.btnReturnHome.setOnClickListener {
            EventBus.getDefault().post(VerifySuccessEvent(1))
            val bundle = Bundle().apply {
                putString("orderNo",idCardInfo.thirdOrderNo)
            }
            RouterForwardUtils.startActivityRouter(requireContext(),"ReviewWriteAction","公交卡写卡",bundle)
            finishThis()
        }
        // 点击提示文字重新提交认证结果
        binding.tv.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                order()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private suspend fun order() {
        // Views may only be touched on the main thread, so the overlay is shown there before the
        // IO-bound request.
        withContext(Dispatchers.Main) { binding.clProgressBar.visibility = View.VISIBLE }
        val httpResponse = safeRequest {
            nfcAPiService.faceReviewResult(
                FaceReviewResult(
                    "人脸认证成功",
                    "12",
                    idCardInfo.orderId
                )
            )
        }
        withContext(Dispatchers.Main) {
            // Only code 0 counts as success; every other code takes the retry path.
            if (httpResponse.code == 0) {
                EventBus.getDefault().post(VerifySuccessEvent(1))
                binding.clProgressBar.visibility = View.GONE
                isEnabled(false)
            } else {
                // Only pb is hidden here, so clProgressBar stays visible, unlike the success
                // branch.
                binding.pb.visibility = View.GONE
                binding.tv.text = "${httpResponse.message} 点击刷新"
                isEnabled(true)
            }
        }
    }

    /**
     * Sets all three flags together, so tv accepts taps only after a failed request.
     */
    private fun isEnabled(isE: Boolean) {
        binding.tv.isEnabled = isE
        binding.tv.isFocusable = isE
        binding.tv.isClickable = isE
    }

}
