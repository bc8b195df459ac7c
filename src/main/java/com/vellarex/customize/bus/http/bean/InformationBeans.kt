package com.vellarex.customize.bus.http.bean

/** 资讯列表请求：informationType 为资讯频道号 */
data class InformationRequest(val informationType: String, val pagesize: String)

/** 资讯 */
data class InformationResponse(
    val title: String?,
    val coverImage: String?,
    val readCount: String?,
    val publishTime: String?,
    val url: String?,
)
