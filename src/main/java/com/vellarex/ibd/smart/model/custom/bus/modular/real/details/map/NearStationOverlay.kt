/*
 * Keeps a single current-station marker. setNearStation records the station, removes any previous
 * marker and adds one with the current-station icon at zIndex 6 and the station as its object.
 * nearStation changes only through that call and stays null until the first one.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map

import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.vellarex.customize.bus.http.bean.BusStation
import com.vellarex.customize.bus.http.bean.getLatLng
import com.vellarex.ibd.smart.model.custom.bus.R

/**
 * 当前站（默认离用户最近的站）的标记。
 */
class NearStationOverlay(private val mapView: MapView) {
    var nearStation: BusStation? = null
        private set
    private var marker: Marker? = null

    fun setNearStation(station: BusStation) {
        nearStation = station
        marker?.remove()
        val options = MarkerOptions().position(station.getLatLng())
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.custom_ic_station_current))
            .zIndex(6f)
        marker = mapView.map.addMarker(options).apply { `object` = station }
    }
}
