package com.vellarex.ibd.base.domain.request

/**
 * 定制线路某班次的站点：type 固定 "1"，departureTimeUuid 为班次。
 */
data class DynamicConnectionAreaStationRequest(
    val type: String,
    val lineUuid: String,
    val departureTimeUuid: String
)
