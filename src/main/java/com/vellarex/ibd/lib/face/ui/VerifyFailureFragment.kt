/*
 * Shows a face-verification failure screen whose message, tip, button labels, button visibility
 * and icon are chosen from an error code, risk level and verify status read from the fragment
 * arguments. initRootView inflates the binding first, then initChildView reads the arguments and
 * calls judgeErrorCode, which writes to binding views and so needs that order. Both buttons close
 * the fragment, but only the return-home button first posts VerifySuccessEvent(1) on the default
 * EventBus.
 */
package com.vellarex.ibd.lib.face.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.lib.face.R
import com.vellarex.ibd.lib.face.databinding.FaceFragmentVerifyFailureBinding
import com.vellarex.ibd.lib.face.event.VerifySuccessEvent
import org.greenrobot.eventbus.EventBus

class VerifyFailureFragment : BaseFragment() {

    private val TAG: String = VerifyFailureFragment::class.java.simpleName

    private lateinit var binding: FaceFragmentVerifyFailureBinding

    /**
     * Stays 0 when arguments are absent; initChildView sets it before judgeErrorCode reads it.
     */
    private var riskLevel : Int = 0

    private var verifyStatus : Int = 0

    override fun initRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FaceFragmentVerifyFailureBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initChildView() {
        super.initChildView()

        // With null arguments nothing here runs, so the layout's own texts stay on screen.
        arguments?.let {
            val errCode = it.getInt("err_code", 0)
            verifyStatus = it.getInt("verify_status", 0)
            riskLevel = it.getInt("risk_level", 0)
            judgeErrorCode(errCode)

        }
    }

    override fun initListener() {
        super.initListener()

        binding.btnRecollect.setOnClickListener {
            finishThis()
        }
        binding.btnReturnHome.setOnClickListener {
           // Posted before finishThis; the recollect button closes without posting anything.
           EventBus.getDefault().post(VerifySuccessEvent(1))
            finishThis()
        }
    }



    // Maps the verification error code, risk level and status to the failure message shown
    private fun judgeErrorCode(errCode: Int) {
        Log.e(TAG, "errCode = $errCode, verifyStatus = $verifyStatus")
        // Branch order sets precedence: riskLevel 1 or 2 wins over any code, so errCode 222350
        // with riskLevel 2 shows the first branch, not the second.
        when {
            (riskLevel == 1 || riskLevel == 2) -> {
                binding.textErrMessage.text = "身份核验失败"
                binding.textErrTips.text = ""
            }
            errCode == 222350 || errCode == 222355 || verifyStatus == 2 -> {
                binding.textErrMessage.text = "公安网不存在或质量低"
                binding.textErrTips.text = "请到派出所更新身份证图片"
                binding.btnReturnHome.text = "关闭"
                binding.btnRecollect.visibility = View.GONE
            }
            // verifyStatus 1 reaches this branch through userInfoError, while verifyStatus 2 was
            // already taken by the branch above.
            errCode == 223120 ||
                    userInfoError(errCode, verifyStatus) -> {
                binding.textErrMessage.text = "身份核验失败"
                binding.textErrTips.text = "请确保是本人操作且正脸采集"
            }
            errCode == 222356 -> {
                binding.textErrMessage.text = "身份核验失败"
                binding.textErrTips.text = "请确保正脸采集且清晰完整"
            }
            netWorkError(errCode) -> {
                binding.textErrMessage.text = "网络连接失败"
                binding.textErrTips.text = "请检查网络"
                binding.btnReturnHome.text = "重试"
                binding.btnRecollect.text = "退出核验"
                binding.imageFailureIcon.setImageResource(R.mipmap.icon_verify_network)
            }
            else -> {
                binding.textErrMessage.text = "参数格式错误"
                binding.textErrTips.text = "请参考API说明文档，修改参数"
                binding.btnReturnHome.text = "关闭"
                binding.btnRecollect.visibility = View.GONE
                binding.imageFailureIcon.setImageResource(R.mipmap.icon_verify_network)
            }

        }
    }

    private fun netWorkError(errCode: Int): Boolean {
        return (errCode == 11000 ||
                errCode == 10000 ||
                errCode == 222361 ||
                errCode == 282105)
    }

    /**
     * The verifyStatus parameter shadows the field; the only caller passes the field value.
     */
    private fun userInfoError(errCode: Int, verifyStatus: Int): Boolean {
        return (errCode == 222351 ||
                errCode == 222354 ||
                errCode == 222360 ||
                errCode == -1 ||
                verifyStatus == 1)
    }
}
