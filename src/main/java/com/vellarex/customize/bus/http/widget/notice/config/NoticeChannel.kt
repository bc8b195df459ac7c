package com.vellarex.customize.bus.http.widget.notice.config

/** 公告/资讯频道 */
enum class NoticeChannel(val channelCode: String) {
    /** 首页横幅 */
    CODE_11("11"),
    /** 首页展开式资讯 */
    CODE_X11("X11"),
    /** 乘车码页横幅 */
    CODE_17("17"),
    /** 资讯 */
    CODE_21("21"),
    /** 热门资讯 */
    COSE_RM21("RM21"),
    /** 首页无广告时的横幅 */
    CODE_1120("1120"),
}
