/*
 * Resolves service URLs and feature switches from the app's manifest meta-data each time they are
 * read, falling back to fixed defaults when a key is absent, and declares shared string constants.
 * The realtime-bus and upload URLs fall back to the config base URL, which in turn falls back to
 * the test URL, so a build missing all three keys sends every service to the test host. The
 * channel values come from ChannelParams, so they stay empty until its init has run.
 */
package com.vellarex.ibd.base.model.config

import android.os.Build
import android.text.TextUtils

import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.util.getAppMetaDataValue
import com.vellarex.ibd.base.model.util.getAppMetaDataValueBoolean

fun icCardProtocolUrl(): String {
    return "/file/agreement/cardManual.html?cicAllowShareOut=0"
}

fun getTestUrl(): String {
    return "https://api-test.example/"
}

/**
 * The elvis operator only replaces null, so an empty meta-data string would be returned as it is
 * rather than replaced by the test URL.
 */
fun getConfigBaseUrl(): String {

    val context = BaseModelApplication.getContext()
    val mcom_vellarex_ibd_service = getAppMetaDataValue(context, "com.vellarex.ibd.service")
    return mcom_vellarex_ibd_service ?: getTestUrl()
}

val channelA: String get() {
    return ChannelParams.getValueA()
}

val channelB: String get() {
    return ChannelParams.getValueB()
}

/**  u盟密钥 */
val UMengKey: String get() {

    val context = BaseModelApplication.getContext()
    val mUMENG_APPKEY = getAppMetaDataValue(context, "UMENG_APPKEY")
    return mUMENG_APPKEY ?: ""
}

/**  u盟渠道 */
val UMengChanel: String get() {
    val context = BaseModelApplication.getContext()
    val mUMENG_CHANNEL = getAppMetaDataValue(context, "UMENG_CHANNEL")
    return mUMENG_CHANNEL ?: ""
}

fun getBrand(): String {
    return Build.BRAND
}

fun getRealBusUrl(): String {
    val context = BaseModelApplication.getContext()
    val mcom_vellarex_realtime_bus_service =
        getAppMetaDataValue(context, "com.vellarex.realtime.bus.service")
    return mcom_vellarex_realtime_bus_service ?: getConfigBaseUrl()
}

fun getUploadUrl(): String {
    val context = BaseModelApplication.getContext()
    val mcom_vellarex_upload_service = getAppMetaDataValue(context, "com.vellarex.upload.service")
    return mcom_vellarex_upload_service ?: getConfigBaseUrl()
}

/**
 * This is an in-memory top-level flag only: it starts false in each process and is never
 * persisted.
 */
var dyTicketStatus = false

/** 积分开关 */
fun getUserIntegral(): Boolean {
    val context = BaseModelApplication.getContext()
    return getAppMetaDataValueBoolean(context, "com.vellarex.ibd.user.integral")
}

/** 实时公交旋转地图开关 */
val realBusMapAngle: Boolean get() {
    val context = BaseModelApplication.getContext()
    return getAppMetaDataValueBoolean(context, "com.vellarex.realtime.bus.map.angle")
}

/** 字体自动缩放开关 */
fun getFontAutoZoom(): Boolean {
    val context = BaseModelApplication.getContext()
    return getAppMetaDataValueBoolean(context, "com.vellarex.auto.font.zoom")
}

/** 首页需要展示的模块页面 */
fun getHomeMenuPage(): List<String> {
    val context = BaseModelApplication.getContext()
    val mcomVellarexIbdHomeMenu = getAppMetaDataValue(context, "com.vellarex.ibd.home.menu")
    // For example, meta-data "1,3" gives ["1", "3"], and a missing or empty value gives ["1"].
    // Split does not trim, so "1, 3" yields " 3".
    return if (TextUtils.isEmpty(mcomVellarexIbdHomeMenu)) arrayListOf("1") else mcomVellarexIbdHomeMenu!!.split(
        ","
    )
}


/** 司机端模式 */
fun chauffeurMode(): Boolean {
    // Only the exact value "1" enables this mode. Any other value, a missing key, or an exception
    // while reading meta-data gives false.
    return try {
        val context = BaseModelApplication.getContext()
        val mcomVellarexIbdChauffeurMode =
            getAppMetaDataValue(context, "com.vellarex.ibd.chauffeur.mode")
        if (!TextUtils.isEmpty(mcomVellarexIbdChauffeurMode)) {
            if (mcomVellarexIbdChauffeurMode == "1") {
                return true
            }
        }
        false
    } catch (e: Exception) {
        false
    }
}

const val OBJECT = "object"
const val OBJECT2 = "object2"
const val ARG_1 = "arg1"
const val ARG_2 = "arg2"
const val ARG_3 = "arg3"
const val CUT_SCREEN = "cutScreenFlag"
const val SHOW_TITLE = "showTitle"
const val TITLE = "title"
const val CLASSNAME = "className"
const val SRC_TYPE = "srcType"

const val PAY_DIALOG_FRAGMENT_TAG = "pay_fragment"

const val OPEN_PAGE_ACTION = "openPageAction"

/** 购物车缓存 */
const val SHOPPING_CART_DATA = "shopping_cart_data"

const val UNKNOWN_ERROR = "未知错误"
const val Show_TRANSPARENT_STATUS_BAR = "showTransparentStatusBar"

const val icCardQuestion = "/file/activity/cardQuestion/index.html?cicAllowShareOut=0"
