/*
 * Keeps one map marker per plate number for the buses on a custom line. Each setPosition call
 * drops markers whose plate is absent from the new list. It adds a centered, non-clickable marker
 * for each new plate and moves existing markers, turning them toward their new point.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.station

import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.vellarex.customize.bus.http.bean.BusPositionBean
import com.vellarex.customize.bus.http.bean.getLatLng
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.modular.overlay.rotateAngle

/**
 * 定制线路的车辆：每辆车（按车牌）一个标记，车头朝向上次位置到本次位置的方向；不再返回的车移除。
 */
class BusPositionAngleOverlay(private val mapView: MapView) {
    private val markers = HashMap<String, Marker>()

    fun setPosition(list: List<BusPositionBean>) {
        val plates = list.map { it.plateNumber }
        // filter copies the keys first, so removing entries does not disturb the iteration.
        markers.keys.filter { it !in plates }.forEach { markers.remove(it)?.remove() }
        list.forEach { bus ->
            val point = bus.getLatLng()
            val marker = markers[bus.plateNumber]
            if (marker == null) {
                markers[bus.plateNumber] = mapView.map.addMarker(
                    MarkerOptions().position(point)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.custom_ic_bus))
                        .anchor(0.5f, 0.5f)
                        .zIndex(8f)
                ).apply {
                    `object` = bus
                    // 车辆标记不可点击：选站页的标记点击只处理站点。
                    isClickable = false
                }
            } else {
                // Rotation changes only when the bus moved, so a bus reported at the same point
                // keeps its last heading rather than getting a zero-length angle.
                if (marker.position.latitude != point.latitude || marker.position.longitude != point.longitude) {
                    marker.rotateAngle = rotateAngle(marker.position, point)
                }
                marker.position = point
                marker.`object` = bus
            }
        }
    }
}
