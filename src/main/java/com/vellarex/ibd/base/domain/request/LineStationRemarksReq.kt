package com.vellarex.ibd.base.domain.request

/**
 * 站点照片墙请求
 */
data class LineStationRemarksReq(
    val lineStationId: String
)
