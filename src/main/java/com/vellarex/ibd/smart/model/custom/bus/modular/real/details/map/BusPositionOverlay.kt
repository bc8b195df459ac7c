/*
 * Draws bus markers without rotation. Each setPosition removes every marker from the previous call
 * and adds one per bus, centred on its position at zIndex 8 with the bus as the marker object, so
 * an empty list removes all buses.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map

import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.vellarex.customize.bus.http.bean.BusPositionBean
import com.vellarex.customize.bus.http.bean.getLatLng
import com.vellarex.ibd.smart.model.custom.bus.R

/**
 * 线路上的车辆：每次刷新换成新的标记（object 为车辆）。
 */
class BusPositionOverlay(private val mapView: MapView) {
    private val markers = ArrayList<Marker>()

    fun setPosition(list: List<BusPositionBean>) {
        markers.forEach { it.remove() }
        markers.clear()
        list.forEach { bus ->
            val options = MarkerOptions().position(bus.getLatLng())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.custom_ic_bus))
                .anchor(0.5f, 0.5f)
                .zIndex(8f)
            markers.add(mapView.map.addMarker(options).apply { `object` = bus })
        }
    }
}
