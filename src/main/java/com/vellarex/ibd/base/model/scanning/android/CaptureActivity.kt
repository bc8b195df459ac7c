package com.vellarex.ibd.base.model.scanning.android

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.vellarex.ibd.base.model.base.BaseActivity
import com.vellarex.ibd.base.model.databinding.ActivityCaptureBinding
import com.vellarex.ibd.base.model.permission.core.PermissionKind
import com.vellarex.ibd.base.model.permission.core.PermissionScene
import com.vellarex.ibd.base.model.permission.host.PermissionHosts
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryController
import com.vellarex.ibd.base.model.scanning.bean.ZxingConfig

/**
 * 扫码页：进入时申请相机权限；相册图片用 zxing 解码，结果经 extra "codedContent" 返回。
 * 相机预览是设备能力，这里只保留空白的 preview_view（占位）。
 */
class CaptureActivity : BaseActivity() {
    private lateinit var binding: ActivityCaptureBinding
    private var config = ZxingConfig()
    private var permissionController: PermissionEntryController? = null
    private var flashOn = false

    private val pickImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) onAlbumImage(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (intent.getSerializableExtra("zxingConfig") as? ZxingConfig)?.let { config = it }

        binding.viewfinderView.frameLineColor = color(config.frameLineColor, binding.viewfinderView.frameLineColor)
        binding.viewfinderView.reactColor = color(config.reactColor, binding.viewfinderView.reactColor)
        binding.viewfinderView.scanLineColor = color(config.scanLineColor, binding.viewfinderView.scanLineColor)
        binding.bottomLayout.isVisible = config.isShowbottomLayout

        binding.backIv.setOnClickListener { finish() }
        binding.albumLayout.setOnClickListener {
            pickImage.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }
        binding.flashLightLayout.setOnClickListener {
            // The torch belongs to the camera device; only the label follows here.
            flashOn = !flashOn
            binding.flashLightTv.text = if (flashOn) "关闭闪光灯" else "打开闪光灯"
        }

        permissionController = PermissionEntryController(
            PermissionHosts.of(this),
            PermissionKind.CAMERA,
            binding.permissionEntryScan,
            PermissionScene.SCAN_QR,
        ).also { it.attach() }
    }

    override fun onStart() {
        super.onStart()
        // Asks for the camera while it has not been asked (or the grant was lost); otherwise it
        // only refreshes the entry.
        permissionController?.requestNow()
    }

    override fun onDestroy() {
        permissionController?.detach()
        super.onDestroy()
    }

    private fun onAlbumImage(uri: Uri) {
        val text = decode(uri)
        if (text.isNullOrEmpty()) {
            showLongToast("未发现二维码")
            return
        }
        if (config.isShake) {
            getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        if (config.isPlayBeep) {
            val tone = ToneGenerator(AudioManager.STREAM_MUSIC, 80)
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
            Handler(Looper.getMainLooper()).postDelayed({ tone.release() }, 150)
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("codedContent", text))
        finish()
    }

    /** 二维码（decodeBarCode 为 true 时也识别条形码）的文本；没有识别到时返回 null。 */
    private fun decode(uri: Uri): String? = try {
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val formats = if (config.isDecodeBarCode) BarcodeFormat.values().toList() else listOf(BarcodeFormat.QR_CODE)
        val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to formats, DecodeHintType.TRY_HARDER to true)
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
    } catch (e: Exception) {
        null
    }

    private fun color(res: Int, default: Int): Int = if (res != 0) ContextCompat.getColor(this, res) else default
}
