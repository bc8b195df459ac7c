package com.vellarex.ibd.base.domain.response

/**
 * 广告位配置。adSwitch："0" 关闭，"1" 第三方广告（adType、adThirdCodeAndroid），其它为本地广告
 * （adVellarexCode 为公告频道号）；版本号低于 androidMinVersion 时不显示。
 */
data class Advertisement(
    val adSwitch: String = "",
    val androidMinVersion: String = "",
    val adType: String = "",
    val adThirdCodeAndroid: String = "",
    val adVellarexCode: String = "",
)
