/*
 * Shows an intro page for either the charter bus or the custom bus service and passes privacy
 * consent back to the page that opened it. The type extra picks the texts; a missing or unknown
 * type gets the custom bus text. "Next" opens PrivacyConsentActivity through consentLauncher, and
 * only a RESULT_OK reply makes this page set RESULT_OK and finish. The back icon finishes without
 * a result, so the caller receives RESULT_CANCELED and does nothing.
 */
package com.vellarex.ibd.model.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts

import com.vellarex.ibd.base.model.base.BaseActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentActivity
import com.vellarex.ibd.model.widget.databinding.WidgetActivityBasicFunctionIntroBinding

/**
 * 基础功能静态介绍页。
 *
 * 用于"定制公交""商务包车"两个入口：
 * 展示相关服务介绍，底部"下一步"按钮拉起隐私政策弹框；
 * 用户同意后通过 setResult(RESULT_OK) 通知上一页（BasicFunctionActivity）。
 */
class BasicFunctionIntroActivity : BaseActivity() {

    private lateinit var binding: WidgetActivityBasicFunctionIntroBinding

    /** 隐私政策弹框结果回调，RESULT_OK 表示用户已同意 */
    private val consentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // 同意后关闭本页，把 RESULT_OK 透传给上一页（首页）
            setResult(RESULT_OK)
            // setResult must come before finish so the caller's launcher receives RESULT_OK.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = WidgetActivityBasicFunctionIntroBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 返回按钮
        binding.ivBack.setOnClickListener { finish() }

        // 根据 intent 中的 type 设置不同内容
        val type = intent.getStringExtra(EXTRA_TYPE)
        // A null extra also falls to the else branch, so the page never stays blank.
        when (type) {
            TYPE_CHARTER_BUS -> {
                binding.tvTitle.text = "商务包车"
                binding.tvIntroTitle.text = "商务包车服务介绍"
                binding.tvIntroContent.text =
                    "商务包车提供多种车型的包车出行服务，适用于企业通勤、会议接送、团队出游等多种场景。\n\n" +
                    "· 车型丰富：多种座位数车型可选，满足不同人数出行需求\n" +
                    "· 专人驾驶：由公交公司专业驾驶员提供服务，安全可靠\n" +
                    "· 灵活预约：按需预约用车时间与上下车地点\n" +
                    "· 价格透明：根据行程距离和用车时长明码标价\n\n" +
                    "点击下方\"下一步\"，同意《隐私政策》后即可使用商务包车完整服务。"
            }
            else -> {
                // TYPE_CUSTOM_BUS 及其他类型
                binding.tvTitle.text = "定制公交"
                binding.tvIntroTitle.text = "定制公交服务介绍"
                binding.tvIntroContent.text =
                    "定制公交根据乘客的出行需求开设专属公交线路，一人一座、一站直达，为通勤通学提供更加舒适便捷的出行方式。\n\n" +
                    "· 一人一座：在线选座购票，拒绝拥挤\n" +
                    "· 快速直达：线路站点少、路线优，节省出行时间\n" +
                    "· 准点发车：固定班次时刻，出行时间更有保障\n" +
                    "· 线路征集：出行需求人数达标即可开设新线路\n\n" +
                    "点击下方\"下一步\"，同意《隐私政策》后即可使用定制公交完整服务。"
            }
        }

        // 下一步：拉起隐私政策弹框
        binding.btnNext.setOnClickListener {
            // If consent is declined, this page stays open and "Next" can be pressed again.
            PrivacyConsentActivity.startForResult(this, consentLauncher)
        }
    }

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        /**
         * Public so BasicFunctionActivity can pass it to createIntent.
         */
        const val TYPE_CUSTOM_BUS = "custom_bus"
        const val TYPE_CHARTER_BUS = "charter_bus"

        /**
         * 创建介绍页 Intent。
         *
         * @param context 上下文
         * @param type 入口类型：[TYPE_CUSTOM_BUS] 或 [TYPE_CHARTER_BUS]
         */
        fun createIntent(context: Context, type: String): Intent {
            // Used with an ActivityResultLauncher so the caller can read the consent result.
            return Intent(context, BasicFunctionIntroActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
            }
        }

        /**
         * Starting this way delivers no result, so consent here only closes the page and triggers
         * nothing in the caller.
         */
        fun start(context: Context, type: String) {
            context.startActivity(createIntent(context, type))
        }
    }
}
