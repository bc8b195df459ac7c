package com.vellarex.ibd.base.domain.response

/**
 * 站点照片墙：一张照片及说明
 */
data class LineStationRemarksResp(
    val imageUrl: String = "",
    val remark: String = ""
)
