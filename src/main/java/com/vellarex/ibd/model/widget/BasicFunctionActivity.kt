/*
 * Shows a home page with three service entries and an information list, and lets the user past it
 * only after privacy consent. The real-time bus entry checks PrivacyConsentManager and either
 * proceeds at once or opens PrivacyConsentActivity through consentLauncher. The custom bus and
 * charter bus entries open BasicFunctionIntroActivity through introLauncher, which returns
 * RESULT_OK only after consent is given there. All three paths end in onConsentGranted, which
 * initialises the remaining SDKs, optionally starts a loading page and finishes. The list is
 * requested from InformationPresenter in onCreate, drawn in zQInformation, and the presenter is
 * unbound in onDestroy.
 */
package com.vellarex.ibd.model.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts

import com.vellarex.customize.bus.http.bean.InformationRequest
import com.vellarex.customize.bus.http.bean.InformationResponse
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.cache.AppConfigCache
import com.vellarex.customize.bus.http.presenter.user.zqInformation.InformationPresenter
import com.vellarex.ibd.base.model.app.HostApplication
import com.vellarex.ibd.base.model.base.BaseActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.base.model.util.getAppName
import com.vellarex.ibd.model.widget.databinding.WidgetActivityBasicFunctionBinding
import com.vellarex.ibd.model.widget.infomation.ItemInformationListView

/**
 * 基础功能页。
 *
 * 三个入口：
 * 1. 实时公交 - 需先同意隐私政策
 * 2. 定制公交 - 静态介绍页，点击"下一步"后同意隐私弹框（同意后才可使用）
 * 3. 商务包车 - 静态介绍页，点击"下一步"后同意隐私弹框（同意后才可使用）
 */
class BasicFunctionActivity : BaseActivity(), InformationPresenter.ZQInformationCallback {

    private lateinit var binding: WidgetActivityBasicFunctionBinding
    /**
     * Stays null until loadInformation runs, so onDestroy reaches it through a safe call.
     */
    private var informationPresenter: InformationPresenter? = null

    /**
     * 隐私政策弹框的结果回调（"实时公交"入口注册）
     * - RESULT_OK: 用户同意隐私政策 -> 进入加载页并关闭 BasicFunctionActivity
     * - 其他结果码: 用户未同意/取消 -> 留在当前页
     */
    private val consentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // 同意隐私政策，初始化 SDK、进入加载页并关闭
            onConsentGranted()
        }
    }

    /**
     * 静态介绍页的结果回调（"定制公交"/"商务包车"入口注册）
     * 静态介绍页点"下一步"会拉起隐私弹框；隐私弹框同意后返回 RESULT_OK，
     * 此处再进入加载页并关闭本页。
     */
    private val introLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // 用户同意了隐私政策，初始化 SDK、进入加载页并关闭
            onConsentGranted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 使用 ViewBinding 加载布局
        binding = WidgetActivityBasicFunctionBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // 显示应用名称
        binding.tvAppName.text = getAppName(this)
        setupClickListeners()
        // Runs after the binding exists, because the list callback writes into
        // binding.llInformation.
        loadInformation()
    }

    /**
     * 设置三个按钮点击监听。
     */
    private fun setupClickListeners() {
        // 实时公交：直接检查隐私同意状态
        binding.btnRealTimeBus.setOnClickListener {
            // When consent was already recorded, the dialog is skipped and the page closes
            // immediately through onConsentGranted.
            if (PrivacyConsentManager.isAgreed()) {
                // 已同意，直接进入加载页
                onConsentGranted()
            } else {
                // 未同意，显示隐私政策弹框
                PrivacyConsentActivity.startForResult(this, consentLauncher)
            }
        }
        // 定制公交：进入静态介绍页
        binding.btnCustomBus.setOnClickListener {
            // Both intro entries share introLauncher; the result only signals consent, so the
            // chosen type is not sent back here.
            introLauncher.launch(BasicFunctionIntroActivity.createIntent(this, BasicFunctionIntroActivity.TYPE_CUSTOM_BUS))
        }
        // 商务包车：进入静态介绍页
        binding.btnCharterBus.setOnClickListener {
            introLauncher.launch(BasicFunctionIntroActivity.createIntent(this, BasicFunctionIntroActivity.TYPE_CHARTER_BUS))
        }
    }

    /**
     * 加载资讯列表。
     */
    private fun loadInformation() {
        // Binds this activity as the presenter's callback, so replies arrive in zQInformation,
        // onFail and the other callbacks below.
        informationPresenter = InformationPresenter().also { presenter ->
            presenter.bindView(this)
        }
        // start always puts this extra, so the fallback "21" applies only when the activity was
        // launched another way; an empty string is sent as is.
        val channelCode = intent.getStringExtra(EXTRA_CHANNEL_CODE) ?: DEFAULT_CHANNEL_CODE
        informationPresenter?.getZQInformation(InformationRequest(channelCode, "1"))
    }

    override fun zQInformation(data: ResultBean<ArrayList<InformationResponse>>, channelCode: String) {
        // Only code 0 renders; any other code leaves the current list untouched.
        if (data.code == 0) {
            // Read counts are shown for every config value other than the exact string "false".
            val showReadCount = AppConfigCache.getAppConfigValue("informationReadCountStatus") != "false"
            // Clears earlier rows so a repeated response replaces the list instead of appending to
            // it.
            binding.llInformation.removeAllViews()
            data.data.forEach { item ->
                val subView = ItemInformationListView(this).apply {
                    setInformationInfo(item, showReadCount)
                }
                binding.llInformation.addView(subView)
            }
        }
    }

    /**
     * 用户同意隐私政策后的统一处理：
     * 1. 初始化其他 SDK
     * 2. 拉起加载页（如果指定了加载页类名）
     * 3. 关闭 BasicFunctionActivity
     */
    private fun onConsentGranted() {
        // 初始化其他 SDK（隐私政策同意后才初始化）
        (applicationContext as HostApplication).initOtherSDK()
        val loadingClassName = intent.getStringExtra(EXTRA_LOADING_CLASS)
        // An empty or missing class name skips the loading page, and the activity just closes.
        if (!loadingClassName.isNullOrEmpty()) {
            // A name that does not resolve to a class makes Class.forName throw before finish is
            // reached.
            val loadingIntent = Intent(this, Class.forName(loadingClassName))
            // NEW_TASK with CLEAR_TASK empties the current task, so the loading page becomes its
            // root and back cannot return here.
            loadingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(loadingIntent)
        }
        // Runs whether or not a loading page was started.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding made in loadInformation.
        informationPresenter?.unBindView()
    }

    /**
     * Failures are ignored: no message is shown and the list keeps whatever it held.
     */
    override fun onFail(presenter: Any?, msg: String?) {}

    override fun onRequestBegin(presenter: Any?) {}

    override fun onRequestFinish(presenter: Any?) {}

    companion object {
        private const val EXTRA_LOADING_CLASS = "extra_loading_class"
        private const val EXTRA_CHANNEL_CODE = "extra_channel_code"
        private const val DEFAULT_CHANNEL_CODE = "21"

        /**
         * @param context 上下文
         * @param loadingClassName 同意隐私政策后跳转的加载页类名（可为空字符串）
         * @param channelCode 资讯频道号
         */
        fun start(context: Context, loadingClassName: String, channelCode: String) {
            val intent = Intent(context, BasicFunctionActivity::class.java)
            intent.putExtra(EXTRA_LOADING_CLASS, loadingClassName)
            intent.putExtra(EXTRA_CHANNEL_CODE, channelCode)
            context.startActivity(intent)
        }
    }
}
