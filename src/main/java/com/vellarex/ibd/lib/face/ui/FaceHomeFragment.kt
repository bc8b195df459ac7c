/*
 * Shows the face-verification start screen: it requires the agreement checkbox, reads the order
 * passed as JSON under "object", asks for camera permission, initializes FaceManager, then opens
 * VerifyFragment. If the order has no orderId, it first creates one on the IO dispatcher. The busy
 * flag and disabled button block repeat taps while this chain runs, and restore() clears them on
 * every exit path. The camera permission entry controller is attached in initListener and detached
 * in onDestroyView. The EventBus subscription spans onCreate to onDestroy, and a
 * VerifySuccessEvent closes the screen.
 */
package com.vellarex.ibd.lib.face.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.vellarex.customize.bus.http.bean.HttpResponse
import com.vellarex.customize.bus.http.bean.NfcYuLinReviewOrder
import com.vellarex.customize.bus.http.bean.NfcYuLinReviewOrderResponse
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.nfcAPiService
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.permission.PermissionCenter
import com.vellarex.ibd.base.model.permission.PermissionCopyCatalog
import com.vellarex.ibd.base.model.permission.core.PermissionKind
import com.vellarex.ibd.base.model.permission.core.PermissionResult
import com.vellarex.ibd.base.model.permission.core.PermissionScene
import com.vellarex.ibd.base.model.permission.host.PermissionHosts
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryController
import com.vellarex.ibd.base.model.router.RouterForwardUtils
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.getVersionCode
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.base.model.webview.WebViewFragment
import com.vellarex.ibd.lib.face.R
import com.vellarex.ibd.lib.face.databinding.FaceFragmentHomeBinding
import com.vellarex.ibd.lib.face.event.VerifySuccessEvent
import com.vellarex.ibd.lib.face.manager.FaceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FaceHomeFragment : BaseFragment() {

    private lateinit var binding: FaceFragmentHomeBinding
    /**
     * Set in startFlow before the permission request and cleared only by restore(), so a second
     * tap is ignored while permission, init or order creation is pending.
     */
    private var busy = false
    /** 相机权限入口控制器 */
    private var entryController: PermissionEntryController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, with unregister in onDestroy, keeps the subscription alive across view
        // recreation.
        EventBus.getDefault().register(this)
    }

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FaceFragmentHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        // 先挂载权限入口
        setupPermissionEntry()
        binding.faceAgreement.setOnClickListener {
            val bundle = Bundle().apply {
                putString("cardName", "实名认证用户隐私协议")
                // The app version code is appended as a query value, so version code 42 gives
                // "...faceCertification.html?v=42".
                putString("url", "/file/agreement/current/faceCertification.html?v=" + requireContext().getVersionCode())
            }
            val ctx = requireContext()
            if (BtnClickUtils.isFastDoubleClick()) return@setOnClickListener
            ctx.openFragment(WebViewFragment::class.java.name, "实名认证用户隐私协议", bundle)
        }
        binding.butStartGather.setOnClickListener { startFlow() }
    }

    /** 把通用相机权限入口挂到 permissionEntryFace，场景为人脸核验 */
    private fun setupPermissionEntry() {
        // The final argument passes false to the controller; refresh() is called on it from
        // startFlow when permission is denied.
        entryController = PermissionEntryController(
            PermissionHosts.of(requireActivity()),
            PermissionKind.CAMERA,
            binding.permissionEntryFace,
            PermissionScene.FACE_VERIFY,
            false,
        ).also { it.attach() }
    }

    /** 点击开始后申请相机权限，通过后初始化人脸服务并进入身份核验 */
    private fun startFlow() {
        if (busy) return
        if (!binding.isCheckBox.isChecked) {
            showLongToast("请先阅读并勾选《实名认证用户隐私协议》"); return
        }
        // A missing argument, or Gson yielding null, shows a toast and returns before busy is set,
        // so no restore() is needed.
        val info = arguments?.getString("object")?.let {
            BaseModelApplication.gson.fromJson(it, NfcYuLinReviewOrder::class.java)
        } ?: run {
            showLongToast("订单信息为空，请返回重试"); return
        }
        val ctx = context ?: return
        // From here on, each permission and init outcome must reach restore() or the button stays
        // disabled.
        busy = true; binding.butStartGather.isEnabled = false
        binding.butStartGather.text = "正在准备..."

        PermissionCenter.request(
            PermissionHosts.of(requireActivity()),
            PermissionKind.CAMERA,
            PermissionCopyCatalog.copy(
                ctx, PermissionKind.CAMERA, PermissionScene.FACE_VERIFY
            )
        ) { result ->
            when (result) {
                PermissionResult.Granted -> {
                    // 确保人脸服务已初始化；已有订单号直接核验，否则先创建订单
                    FaceManager.ensureInit(ctx) { ok ->
                        if (!ok) {
                            // Restore first so the flag is cleared even if the fragment is already
                            // detached and no toast is shown.
                            restore()
                            if (isAdded) showLongToast("人脸服务初始化失败，请重试")
                            return@ensureInit
                        }
                        // The init callback can arrive after the fragment left its activity; only
                        // the flag is reset then.
                        if (!isAdded) { restore(); return@ensureInit }
                        // A non-empty orderId skips creation; otherwise order() runs on IO and
                        // restores the button in its finally block.
                        if (info.orderId.isNotEmpty()) { restore(); openVerify(info) }
                        else lifecycleScope.launch(Dispatchers.IO) { order(info) }
                    }
                }
                // 权限被拒绝或需前往设置：恢复按钮、刷新入口并提示
                PermissionResult.Denied, PermissionResult.NeedsSettings -> {
                    // Refreshing lets the entry show the updated permission state after a denial.
                    restore(); entryController?.refresh()
                    if (isAdded) showLongToast("未开启相机权限，请使用下方入口前往设置")
                }
                // 权限服务不可用：恢复按钮并提示稍后重试
                is PermissionResult.Unavailable -> {
                    restore(); if (isAdded) showLongToast("权限服务暂不可用，请稍后重试")
                }
            }
        }
    }

    /**
     * busy is always cleared, but views and string resources are touched only while the fragment
     * is added.
     */
    private fun restore() { busy = false; if (!isAdded) return; binding.butStartGather.isEnabled = true; binding.butStartGather.text = getString(R.string.home_but_txt) }

    /** 创建审核订单：成功后携带订单号进入身份核验，结束时恢复按钮状态 */
    private suspend fun order(idCardInfo: NfcYuLinReviewOrder) {
        // The finally block restores the button after the response is handled or if the request
        // throws.
        try {
            val response = safeRequest { nfcAPiService.nfcYuLinReviewOrder(
                NfcYuLinReviewOrder(idCardInfo.cardNo, idCardInfo.cardholderName, idCardInfo.idNumber, idCardInfo.thirdOrderNo, "")) }
            // Response handling switches to Main because it shows toasts and opens fragments.
            withContext(Dispatchers.Main) { handleOrderResponse(response, idCardInfo) }
        } finally {
            withContext(Dispatchers.Main) { restore() }
        }
    }

    private fun handleOrderResponse(response: HttpResponse<NfcYuLinReviewOrderResponse>, idCardInfo: NfcYuLinReviewOrder) {
        // The fragment may have been detached while the request was in flight.
        if (!isAdded) return
        when (response.code) {
            // Code 0 counts as success only with a non-blank orderId, stored on idCardInfo so
            // openVerify serializes it; restore() runs again afterwards in order's finally.
            0 -> {
                val orderId = response.data?.orderId.orEmpty()
                if (orderId.isBlank()) { showLongToast("订单创建失败，请重试"); return }
                idCardInfo.orderId = orderId
                restore(); openVerify(idCardInfo)
            }
            // Code 2 shows the server message, routes to the order detail using the returned
            // orderId as orderUuid, then closes this screen.
            2 -> { showLongToast(response.message); val ctx = context ?: return
                RouterForwardUtils.startFragmentRouter(ctx, "orderDetailAction", "我的订单", Bundle().apply { putString("orderUuid", response.data?.orderId) }); finishThis() }
            else -> showLongToast(response.message)
        }
    }

    private fun openVerify(info: NfcYuLinReviewOrder) {
        val ctx = context ?: return
        // openVerify is only reached from startFlow after the checkbox check, so face_consent is
        // always true.
        val bundle = Bundle().apply { putString("object", BaseModelApplication.gson.toJson(info)); putBoolean("face_consent", true) }
        if (!BtnClickUtils.isFastDoubleClick()) ctx.openFragment(VerifyFragment::class.java.name, "身份信息录入", bundle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifySuccessEvent(event: VerifySuccessEvent) { finishThis() }

    override fun onDestroyView() {
        // 解绑权限入口控制器
        entryController?.detach()
        entryController = null
        super.onDestroyView()
    }

    /**
     * Unregisters from the EventBus and calls FaceManager.release(), mirroring the registration in
     * onCreate and the ensureInit call in startFlow.
     */
    override fun onDestroy() { super.onDestroy(); EventBus.getDefault().unregister(this); FaceManager.release() }
}
