package com.vellarex.customize.bus.http.bean

/** 频道菜单请求 */
data class MenuRequest(val channelCode: String, val menuSourceType: String)

/** 菜单项：className（页面类名）优先，否则打开 url（"/native?pagePath=路由键" 或网页） */
data class MenuInfo(
    val menuName: String?,
    val menuIcon: String?,
    val className: String?,
    val url: String?,
)

/** 用户消息 */
data class UserNoticeResponse(
    val title: String?,
    val content: String?,
    val url: String?,
)
