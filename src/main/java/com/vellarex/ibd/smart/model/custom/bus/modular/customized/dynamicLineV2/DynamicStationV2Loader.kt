/*
 * Runs the same flow as the first dynamic-line loader, for the V2 station page. It requests a
 * direction's stations and stops if the fragment's view is gone, and it toasts the message on
 * failure. For a non-empty list it pans to the first station, redraws the markers, and then picks
 * the station nearest the cached user location. fetchBusPosition wraps the bus-position call.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamicLineV2

import com.amap.api.maps.CameraUpdateFactory
import com.vellarex.customize.bus.http.bean.LineDirectionRequest
import com.vellarex.customize.bus.http.bean.LineUuidRequest
import com.vellarex.customize.bus.http.bean.getLatLng
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.ibd.base.model.cache.UserLocationCache

/**
 * 取线路某走向的站点：画出站点（运行模式 "1" 时连成线）、镜头移到首站，再选离用户最近的站。
 * 页面已销毁时不再处理。
 */
internal suspend fun loadLineStation(request: LineDirectionRequest, fragment: DynamicStationMarkerV2Fragment) {
    val result = safeRequest { customBusApiService.getDynamicLineStation(request) }
    if (fragment.view == null) return
    if (!result.isSuccessful()) {
        fragment.showLongToast(result.message)
        return
    }
    val stations = result.data.orEmpty()
    if (stations.isEmpty()) return
    fragment.mapView.map.animateCamera(CameraUpdateFactory.newLatLngZoom(stations.first().getLatLng(), 15f))
    fragment.stationMarkerOverlay.setStation(stations)
    // The stations are joined in list order; any other mode, null included, shows the markers
    // alone.
    if (fragment.runningMode == "1") fragment.addLine(stations.map { it.getLatLng() })
    fragment.loadNearStation(UserLocationCache.getLocationLatLng())
}

/** 定制线路的车辆位置 */
internal suspend fun fetchBusPosition(lineUuid: String) =
    customBusApiService.getDynamicBusPosition(LineUuidRequest(lineUuid))
