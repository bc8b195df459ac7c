/*
 * Holds the values a MenuChannelFragment is configured with: channel codes sent to the server,
 * display limits, and Serializable styling that travels in the fragment arguments.
 */
package com.vellarex.customize.bus.http.widget.menu.config

import java.io.Serializable

/** 菜单频道：服务端按频道号下发菜单 */
enum class MenuChannel(val channelCode: String) {
    CODE_1("1"),
    CODE_101("101"),
    CODE_BUS_CARD("BUS_CARD"),
}

/** 菜单宫格：每行 5 个，最多显示 maxCount 个 */
enum class MenuShowDisplay(val maxCount: Int) {
    DYNAMIC_GRID_MAX_5(5),
    DYNAMIC_GRID_MAX_10(10),
}

/**
 * 菜单样式：颜色为 "#RRGGBB"，尺寸为 dp；空字符串表示默认。
 * itemWrapWidth 为宫格左右留白，menuSourceType 随请求发给服务端。
 */
data class MenuOptions(
    val textColor: String = "",
    val backgroundColor: String = "",
    val marginTop: String = "",
    val marginLeft: String = "",
    val itemWrapWidth: String = "",
    val menuSourceType: String = "",
) : Serializable
