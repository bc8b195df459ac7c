/*
 * Draws bus markers rotated along the route trace. setTrace stores the trace points. Each
 * setPosition removes the earlier markers and adds one per bus, centred, at zIndex 8, with the bus
 * as the marker object. Angles use whatever trace is held at that moment, so the trace should be
 * set first.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map

import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.vellarex.customize.bus.http.bean.BusPositionBean
import com.vellarex.customize.bus.http.bean.LineMapBean
import com.vellarex.customize.bus.http.bean.getLatLng
import com.vellarex.ibd.base.model.util.GpsUtils
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.modular.overlay.rotateAngle

/**
 * 线路上的车辆（带朝向）：车头朝向线路轨迹上离车辆最近的一段的行驶方向。
 */
class BusPositionAngle(private val mapView: MapView) {
    private var trace: List<LatLng> = emptyList()
    private val markers = ArrayList<Marker>()

    fun setTrace(list: List<LineMapBean>) {
        trace = list.map { it.getLatLng() }
    }

    fun setPosition(list: List<BusPositionBean>) {
        markers.forEach { it.remove() }
        markers.clear()
        list.forEach { bus ->
            val point = bus.getLatLng()
            val options = MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.custom_ic_bus))
                .anchor(0.5f, 0.5f)
                .rotateAngle(angleAt(point))
                .zIndex(8f)
            markers.add(mapView.map.addMarker(options).apply { `object` = bus })
        }
    }

    /** 离 point 最近的轨迹点所在那一段的方向；轨迹不足两点时为 0 */
    private fun angleAt(point: LatLng): Float {
        // Fewer than two points leave no segment, so every bus gets angle 0.
        if (trace.size < 2) return 0f
        val nearest = trace.indices.minByOrNull {
            GpsUtils.getDistance(point.latitude, point.longitude, trace[it].latitude, trace[it].longitude)
        } ?: 0
        // The nearest point starts the segment, except that the last point is clamped back by one;
        // with 5 points and nearest index 4, the segment runs from 3 to 4.
        val from = minOf(nearest, trace.size - 2)
        return rotateAngle(trace[from], trace[from + 1])
    }
}
