/*
 * Builds the Intent for the capture screen and handles scan results. getScanCameraIntent fills a
 * ZxingConfig and puts it in an Intent for CaptureActivity. The launcher from getScanLauncher
 * reads the scanned text from the result's codedContent extra and routes it by its form.
 */
package com.vellarex.ibd.base.model.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.router.RouterForwardUtils
import com.vellarex.ibd.base.model.scanning.android.CaptureActivity
import com.vellarex.ibd.base.model.scanning.bean.ZxingConfig

/** 站牌二维码里的站点参数 */
private const val KEY_LINE_STATION_ID = "lineStationId"

/**
 * 扫码结果处理（需在 fragment 创建时注册）：站牌码（带 lineStationId）打开扫码候车页，
 * "/native" 与网址按路由打开，其它内容提示给用户。
 */
fun getScanLauncher(fragment: Fragment): ActivityResultLauncher<Intent> =
    fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val content = result.data?.getStringExtra("codedContent")
        // A cancelled scan or an empty text does nothing.
        if (result.resultCode != Activity.RESULT_OK || content.isNullOrEmpty()) return@registerForActivityResult
        // requireContext throws if the fragment is no longer attached when the result arrives.
        val context = fragment.requireContext()
        // For "…?lineStationId=12" this gives "12". Plain text without a query gives null.
        // runCatching turns a parsing or query error into null, so the text falls through to the
        // other cases.
        val lineStationId = runCatching { Uri.parse(content).getQueryParameter(KEY_LINE_STATION_ID) }.getOrNull()
        when {
            // This case comes first, so a web address carrying lineStationId opens the station
            // page, not the browser.
            !lineStationId.isNullOrEmpty() -> RouterForwardUtils.startFragmentRouter(
                context, "StationCallBusConfirm", "扫码候车", bundleOf(KEY_LINE_STATION_ID to lineStationId)
            )
            content.startsWith("/native") || content.startsWith("http") ->
                RouterForwardUtils.openWebOrNativeAction(context, content, "")
            else -> ToastUtil.showLongToast(context, content)
        }
    }

/** 打开扫码页的 Intent */
fun getScanCameraIntent(context: Context): Intent {
    val config = ZxingConfig()
    config.isDecodeBarCode = false
    config.isShowbottomLayout = true
    config.isShake = true
    config.isPlayBeep = true
    config.frameLineColor = R.color.colorAccent
    config.reactColor = R.color.colorAccent
    config.scanLineColor = R.color.colorAccent
    // The config travels as an extra, so ZxingConfig must be Serializable or Parcelable.
    return Intent(context, CaptureActivity::class.java).putExtra("zxingConfig", config)
}
