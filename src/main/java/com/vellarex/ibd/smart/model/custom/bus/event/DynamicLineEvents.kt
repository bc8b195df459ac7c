/*
 * Event payloads for the custom-line station map, plus an extension that turns a PoiInfo's lat and
 * lng into a map LatLng.
 */
package com.vellarex.ibd.smart.model.custom.bus.event

import com.amap.api.maps.model.LatLng
import com.vellarex.customize.bus.http.bean.Station
import com.vellarex.ibd.base.model.bean.PoiInfo

/**
 * 地图上选中了定制线路的站点：type 1 上车站、2/3 下车站；model 1 为首页实时模式；endStation 为终点站。
 */
data class DynamicMapStationChoseEvent(
    val type: Int,
    val station: Station,
    val model: Int,
    val endStation: Station? = null,
)

/** 最近站为终点站时请求切换线路走向 */
data class SwitchLine(val type: Int)

fun PoiInfo.getLatLng() = LatLng(lat, lng)
