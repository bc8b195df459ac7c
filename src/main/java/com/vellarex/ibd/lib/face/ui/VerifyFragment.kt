/*
 * Runs an identity check that first reads an ID card by OCR, matches the name and number against
 * the order passed in, and then runs a face liveness check against that identity. OcrActivity is
 * opened only after consent and camera permission. Its result fills the name and ID fields and
 * enables Next. Next validates the fields, makes sure the face service is initialised, fetches an
 * access token, then configures quality and liveness thresholds and starts recognition.
 * handleResult parses the outcome and opens the success or failure page, and a VerifySuccessEvent
 * closes this fragment.
 */
package com.vellarex.ibd.lib.face.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.baidu.idl.face.api.manager.FaceServiceManager
import com.baidu.idl.facelive.api.FaceLiveManager
import com.baidu.idl.facelive.api.entity.FaceLiveConfig
import com.baidu.idl.facelive.api.entity.LivenessValueModel
import com.baidu.ocr.api.entity.OcrConfig
import com.baidu.ocr.api.util.FileUtil
import com.baidu.ocr.sdk.OCR
import com.vellarex.customize.bus.http.bean.NfcYuLinReviewOrder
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
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.lib.face.databinding.FaceFragmentOrcInputBinding
import com.vellarex.ibd.lib.face.event.VerifySuccessEvent
import com.vellarex.ibd.lib.face.manager.ConsoleConfigManager
import com.vellarex.ibd.lib.face.manager.FaceManager
import com.vellarex.ibd.lib.face.model.ConsoleConfig
import com.vellarex.ibd.lib.face.model.LivenessVsIdcardResult
import com.vellarex.ibd.lib.face.util.FaceException
import com.vellarex.ibd.lib.face.util.PoliceCheckResultParser
import com.vellarex.ibd.lib.face.util.isChineseName
import com.vellarex.ibd.lib.face.util.isIDCardValid
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fields idCardInfo, consoleConfig and faceConsent are shared across the OCR, token and
 * recognition steps. consoleConfig is valid only after setFaceQualityConfig has run.
 */
class VerifyFragment : BaseFragment() {
    /**
     * Assigned in initRootView, so any listener or result handler that reads it assumes the view
     * has been created.
     */
    lateinit var binding: FaceFragmentOrcInputBinding
    /**
     * The order to verify against. Its cardholderName and idNumber must equal the OCR fields, its
     * orderId goes to OcrActivity, and it is re-serialised for the success page.
     */
    private lateinit var idCardInfo: NfcYuLinReviewOrder
    private val recogType: String = "FaceRecognize"
    /**
     * Never reassigned in this class, so verify_type is always sent as 0.
     */
    private var cardType: Int = 0
    /**
     * Loaded by setFaceQualityConfig. handleResult reads riskScore from it, which works because
     * handleResult only runs from the callback started after that load.
     */
    private lateinit var consoleConfig: ConsoleConfig
    /**
     * Gates camera requests and the Next button. Next is re-checked on click because
     * onActivityResult enables the button regardless of consent.
     */
    private var faceConsent: Boolean = false
    /**
     * Created in setupPermissionEntry and released in onDestroyView, because it is bound to a view
     * inside binding.
     */
    private var entryController: PermissionEntryController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so a success event still closes the
        // fragment while its view is torn down.
        EventBus.getDefault().register(this)
        // A missing flag counts as no consent.
        faceConsent = arguments?.getBoolean("face_consent", false) ?: false
        val json = arguments?.getString("object")
        // Parsed with the app-wide Gson instance from the "object" argument, which is the same key
        // handleResult uses when it passes the order on.
        idCardInfo = BaseModelApplication.getGson().fromJson(json, NfcYuLinReviewOrder::class.java)
    }

    /**
     * Any VerifySuccessEvent posted on the bus closes this page, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifySuccessEvent(event: VerifySuccessEvent) {
        finishThis()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The controller is detached before the view is destroyed so it no longer references
        // binding.permissionEntryOcr.
        entryController?.detach()
        entryController = null
        super.onDestroyView()
    }

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FaceFragmentOrcInputBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        setupPermissionEntry()

        // Without consent Next starts disabled and only becomes enabled after a successful OCR
        // result.
        if (!faceConsent) {
            binding.btnNext.isEnabled = false
        }

        binding.rlFaq.setOnClickListener {
            FAQDialog().show(
                requireActivity().supportFragmentManager,
                "faq"
            )
        }

        // Both the start image and the retry row go through the same consent and camera-permission
        // path before OCR.
        binding.ivStartOcrBg.setOnClickListener {
            requestCameraThen { startOcr() }
        }

        binding.rlRetry.setOnClickListener {
            requestCameraThen { startOcr() }
        }

        binding.btnNext.setOnClickListener {
            if (!faceConsent) {
                showLongToast("请先在人脸页阅读并勾选协议")
                return@setOnClickListener
            }

            val name = binding.etName.text.trim().toString()
            val id = binding.etId.text.trim().toString()

            // The format check comes first, so malformed OCR text gets the "recapture" message
            // rather than the mismatch message.
            if (!isChineseName(0, name) || !isIDCardValid(0, id)) {
                showLongToast("姓名或者身份证验证错误,请重新采集身份证信息")
            } else if (name != idCardInfo.cardholderName || id != idCardInfo.idNumber) {
                showLongToast("公交卡和身份证信息不匹配!")
            } else {
                // Disabled to block repeat taps while init and the token request run. It is
                // re-enabled on init failure or once the token response arrives.
                binding.btnNext.isEnabled = false
                val ctx = context ?: return@setOnClickListener
                // The callback can arrive after the fragment is gone, so isAdded is checked before
                // touching binding.
                FaceManager.ensureInit(ctx) { initialized ->
                    if (!initialized) {
                        if (isAdded) {
                            binding.btnNext.isEnabled = true
                            showLongToast("人脸服务初始化失败，请重试")
                        }
                        return@ensureInit
                    }
                    if (!isAdded) return@ensureInit
                    // Launched in lifecycleScope so the request is cancelled if the fragment is
                    // destroyed.
                    lifecycleScope.launch {
                        val response = safeRequest { nfcAPiService.getNfcYuLinReviewToken() }
                        // The fragment may have detached during the request, hence the second
                        // isAdded check before touching views.
                        withContext(Dispatchers.Main) {
                            if (!isAdded) return@withContext
                            binding.btnNext.isEnabled = true
                            // Code 0 is treated as success, and data is then assumed non-null.
                            if (response.code == 0) {
                                startFaceRecognize(name, id, response.data!!.accessToken)
                            } else {
                                showLongToast(response.message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a camera-permission entry in permissionEntryOcr for the ID-card OCR scene. This is the
     * place the denial toast points users to.
     */
    private fun setupPermissionEntry() {
        entryController = PermissionEntryController(
            PermissionHosts.of(requireActivity()),
            PermissionKind.CAMERA,
            binding.permissionEntryOcr,
            PermissionScene.ID_CARD_OCR,
            false
        ).also { it.attach() }
    }

    /**
     * Checks consent before permission, so no system prompt appears without consent. On denial the
     * entry is refreshed so it reflects the new permission state.
     */
    private fun requestCameraThen(onGranted: () -> Unit) {
        if (!faceConsent) {
            showLongToast("请先在人脸页阅读并勾选协议")
            return
        }
        val ctx = context ?: return
        PermissionCenter.request(
            PermissionHosts.of(requireActivity()),
            PermissionKind.CAMERA,
            PermissionCopyCatalog.copy(ctx, PermissionKind.CAMERA, PermissionScene.ID_CARD_OCR)
        ) { result ->
            if (result is PermissionResult.Granted) {
                onGranted()
            } else {
                entryController?.refresh()
                if (isAdded) showLongToast("未开启相机权限，请使用下方入口前往设置")
            }
        }
    }

    /**
     * Swaps the placeholder for the image panel even when path is null; in that case no bitmap is
     * set. It also deletes filesDir/pic.jpg after decoding.
     */
    private fun showPic(path: String?) {
        binding.consNoPic.visibility = View.GONE
        binding.llPic.visibility = View.VISIBLE
        path?.let {
            val bitmap = BitmapFactory.decodeFile(path)
            binding.ivIdCardFont.setImageBitmap(bitmap)
            File(requireContext().filesDir, "pic.jpg").delete()
        }
    }

    /**
     * Builds the OcrActivity request from default OcrConfig styling, a save path from FileUtil,
     * the OCR license token and the order id, asking for the card front.
     */
    private fun startOcr() {
        val ctx = context ?: return
        val intent = Intent(ctx, OcrActivity::class.java)
        val config = OcrConfig()
        intent.putExtra("ocrPageNavigationColor", config.ocrPageNavigationColor)
        intent.putExtra("ocrPageTitleText", config.ocrPageTitleText)
        intent.putExtra("ocrPageTitleColor", config.ocrPageTitleColor)
        intent.putExtra("ocrPageTopText", config.ocrPageTopText)
        intent.putExtra("ocrPageTopTextColor", config.ocrPageTopTextColor)
        val filePath = FileUtil.getSaveFile(ctx).absolutePath
        intent.putExtra("outputFilePath", filePath)
        intent.putExtra("contentType", "IDCardFront")
        val token = OCR.getInstance(ctx).license
        intent.putExtra("nativeToken", token)
        intent.putExtra("nativeEnable", true)
        intent.putExtra("orderUuid", idCardInfo.orderId)
        intent.putExtra("fileType", "front")
        // Started on the host activity with request code 10000. This fragment's onActivityResult
        // sees the result only if the activity passes it on.
        requireActivity().startActivityForResult(intent, 10000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed OCR leaves the fields and button unchanged.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            // On RESULT_OK, data is assumed present with "image", "id" and "name" extras.
            showPic(data!!.getStringExtra("image"))
            binding.etId.setText(data.getStringExtra("id"))
            binding.etName.setText(data.getStringExtra("name"))
            binding.btnNext.isEnabled = true
        }
    }

    /**
     * Requires FaceManager to be ready. setFaceQualityConfig must run before the params are built,
     * because it loads consoleConfig.
     */
    fun startFaceRecognize(name: String, id: String, token: String) {
        if (!FaceManager.isReady()) {
            showLongToast("人脸服务未就绪，请稍后重试")
            return
        }
        setFaceQualityConfig()
        val params = HashMap<String?, Any?>()
        params["access_token"] = token
        params["plan_id"] = consoleConfig.planId
        params["verify_type"] = cardType
        params["name"] = name
        params["id_card_number"] = id
        params["quality_control"] = consoleConfig.onlineImageQuality
        params["liveness_control"] = consoleConfig.onlineLivenessQuality
        // The callback may come on another thread, so handling is posted to the UI thread and
        // skipped if the fragment has detached.
        FaceServiceManager.getInstance().startFaceRecognize(
            getContext(), params
        ) { resultCode, resultMap ->
            activity?.runOnUiThread( {
                if (isAdded) handleResult(resultCode, resultMap!!)
            })
        }
    }

    /**
     * Copies console thresholds into the liveness config object returned by
     * FaceLiveManager.getInstance(). Exceptions are only printed, so recognition still starts with
     * whatever settings were applied before the failure.
     */
    private fun setFaceQualityConfig() {
        consoleConfig = ConsoleConfigManager.getInstance(context).config
        try {
            val faceConfig = FaceLiveManager.getInstance().getFaceConfig()
            faceConfig.setShowResultView(false)
            faceConfig.setBlurnessValue(consoleConfig.blur)
            faceConfig.setBrightnessValue(consoleConfig.illumination)
            faceConfig.setBrightnessMaxValue(consoleConfig.maxIllumination)
            faceConfig.setOcclusionLeftEyeValue(consoleConfig.leftEyeOcclu)
            faceConfig.setOcclusionRightEyeValue(consoleConfig.rightEyeOcclu)
            faceConfig.setOcclusionNoseValue(consoleConfig.noseOcclu)
            faceConfig.setOcclusionMouthValue(consoleConfig.mouthOcclu)
            faceConfig.setOcclusionLeftContourValue(consoleConfig.leftCheekOcclu)
            faceConfig.setOcclusionRightContourValue(consoleConfig.rightCheekOcclu)
            faceConfig.setOcclusionChinValue(consoleConfig.chinOcclu)
            faceConfig.setHeadPitchValue(consoleConfig.pitch)
            faceConfig.setHeadYawValue(consoleConfig.yaw)
            faceConfig.setHeadRollValue(consoleConfig.roll)
            faceConfig.setOpenRecord(false)
            faceConfig.setIsShowTimeoutDialog(true)
            faceConfig.setOutputImageType(0)
            faceConfig.setIgnoreRecordError(true)
            faceConfig.setActiveStrict(true)
            setFaceLivenessConfig(faceConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * faceLiveType chooses the mode. 0 uses colour and action liveness, 1 uses action only with a
     * random action count, 2 uses neither and only sets the score, and 3 uses colour only with the
     * model left as it was.
     */
    private fun setFaceLivenessConfig(faceLiveConfig: FaceLiveConfig) {
        try {
            var model: LivenessValueModel? = null
            when (consoleConfig.faceLiveType) {
                0 -> {
                    faceLiveConfig.setIsOpenColorLive(true)
                    faceLiveConfig.setIsOpenActionLive(true)
                    model = faceLiveConfig.getLivenessValueModel()
                    // Cleared before adding because the model comes from a shared config object.
                    // Without the clear, actions from earlier runs would accumulate.
                    model.actionList.clear()
                    model.actionList.addAll(consoleConfig.actions)
                    model.livenessScore = consoleConfig.liveScore
                }
                1 -> {
                    faceLiveConfig.setIsOpenColorLive(false)
                    faceLiveConfig.setIsOpenActionLive(true)
                    model = faceLiveConfig.getLivenessValueModel()
                    model.actionList.clear()
                    model.actionList.addAll(consoleConfig.actions)
                    model.actionRandomNumber = consoleConfig.faceActionNum
                    model.livenessScore = consoleConfig.liveScore
                }
                2 -> {
                    faceLiveConfig.setIsOpenColorLive(false)
                    faceLiveConfig.setIsOpenActionLive(false)
                    model = faceLiveConfig.getLivenessValueModel()
                    model.livenessScore = consoleConfig.liveScore
                }
                3 -> {
                    faceLiveConfig.setIsOpenColorLive(true)
                    faceLiveConfig.setIsOpenActionLive(false)
                    model = faceLiveConfig.getLivenessValueModel()
                }
            }
            faceLiveConfig.setLivenessValueModel(model)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun handleResult(resultCode: Int, resultMap: Map<String, Any>) {
        // Any non-zero code is shown as "code:resultMsg" and nothing is navigated.
        if (resultCode == 0) {
            // 优先取 resultJson，取不到再取 data
            val result = (resultMap["resultJson"] as? String) ?: (resultMap["data"] as? String)
            if (result.isNullOrBlank()) {
                showLongToast("核验结果为空，请重试")
                return
            }
            val parser = PoliceCheckResultParser()
            try {
                val r: LivenessVsIdcardResult = parser.parse(result)
                // Risk level 1 or 2 fails at once. Level 3 passes only with no risk tags, and any
                // other level passes on score. For example, with riskScore 80, level 4 and score
                // 85 passes, while level 3 with one tag fails.
                val passed = if (r.riskLevel == 1 || r.riskLevel == 2) {
                    // -1 marks a policy failure, as opposed to a parser FaceException code.
                    openFailure(r.riskLevel, r.verifyStatus, -1)
                    return
                } else {
                    // 风险等级为 3 时要求无风险标签，否则按分数阈值判定
                    if (r.riskLevel == 3) {
                        r.riskTags.isEmpty()
                    } else r.score >= consoleConfig.riskScore
                }
                if (!passed) {
                    openFailure(r.riskLevel, r.verifyStatus, -1)
                    return
                }
                val succBundle = Bundle()
                val gson = BaseModelApplication.getGson()
                succBundle.putString("object", gson.toJson(idCardInfo))
                // Skips opening a page when isFastDoubleClick reports a rapid repeat, so a
                // duplicate navigation is not stacked.
                if (!BtnClickUtils.isFastDoubleClick()) {
                    openFragment(requireContext(), VerifySuccessFragment::class.java.name, "人脸身份核验", succBundle)
                }
            } catch (e: FaceException) {
                val failBundle = Bundle()
                failBundle.putInt("err_code", e.errorCode)
                if (!BtnClickUtils.isFastDoubleClick()) {
                    openFragment(requireContext(), VerifyFailureFragment::class.java.name, "人脸身份核验", failBundle)
                }
            }
        } else {
            showLongToast(resultCode.toString() + ":" + resultMap["resultMsg"])
        }
    }

    /**
     * Bundles the three values under the keys the failure page is opened with.
     */
    private fun openFailure(riskLevel: Int, verifyStatus: Int, errorCode: Int) {
        val failBundle = Bundle()
        failBundle.putInt("err_code", errorCode)
        failBundle.putInt("verify_status", verifyStatus)
        failBundle.putInt("risk_level", riskLevel)
        if (!BtnClickUtils.isFastDoubleClick()) {
            openFragment(requireContext(), VerifyFailureFragment::class.java.name, "人脸身份核验", failBundle)
        }
    }
}
