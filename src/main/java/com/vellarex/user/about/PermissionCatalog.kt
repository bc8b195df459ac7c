/*
 * Holds a fixed table that pairs Android permission names with a display label and a purpose text,
 * with one entry per user-facing permission group.
 */
package com.vellarex.user.about

import android.Manifest

object PermissionCatalog {
    /**
     * An entry can group several permission strings under a single label and purpose, such as fine
     * and coarse location together.
     */
    data class PermItem(
        /** 对应的 Android 权限 */
        val android: List<String>,
        val label: String,
        val purpose: String
    )

    /**
     * Permissions are stored as plain strings, so the flashlight entry uses a literal name rather
     * than a Manifest constant. The read-only list is built once, when the object is first
     * accessed.
     */
    val LIST = listOf(
        PermItem(listOf(Manifest.permission.CAMERA), "相机", "用于扫描乘车二维码、拍摄头像或上传反馈图片"),
        PermItem(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), "位置信息", "用于展示附近站点、实时公交到站信息与线路规划"),
        PermItem(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), "后台位置", "仅在您使用需要持续定位的业务时使用，退到后台会停止"),
        PermItem(listOf(Manifest.permission.POST_NOTIFICATIONS), "通知", "用于发送订单、乘车与运营通知"),
        PermItem(listOf(Manifest.permission.NFC), "NFC", "用于公交卡充值、开卡时读取卡片信息"),
        PermItem(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), "存储/照片", "用于修改头像、意见反馈时选择或保存图片"),
        PermItem(listOf("android.permission.FLASHLIGHT"), "闪光灯", "用于扫码或拍摄时补光"),
        PermItem(listOf(Manifest.permission.VIBRATE), "震动", "用于到站提醒与消息提示"),
        PermItem(listOf(Manifest.permission.FOREGROUND_SERVICE), "前台服务", "用于需要持续运行的功能（如导航、订单状态）"),
        PermItem(listOf(Manifest.permission.SYSTEM_ALERT_WINDOW), "悬浮窗", "用于司机接单、导航等需要悬浮展示的场景"),
        PermItem(listOf(Manifest.permission.GET_TASKS), "任务信息", "用于保障应用进程与消息服务的正常运行"),
        PermItem(listOf(Manifest.permission.READ_PHONE_STATE), "电话状态", "用于保障账号与设备安全"),
        PermItem(listOf(Manifest.permission.QUERY_ALL_PACKAGES), "应用列表", "用于检测必要的外部应用（如微信、支付宝）是否可用")
    )
}
