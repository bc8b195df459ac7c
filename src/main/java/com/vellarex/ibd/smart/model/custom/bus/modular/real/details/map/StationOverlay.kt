/*
 * Draws one map marker per bus station and redraws them all whenever the list or the current
 * station changes. setData and refreshStation each store their input and then call addToMap.
 * addToMap first removes the markers it added on its previous run, so the map reflects the latest
 * data, currentIndex and showInfo. Changing showInfo alone takes effect only at the next addToMap.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map

import android.widget.TextView
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.vellarex.customize.bus.http.bean.BusStation
import com.vellarex.customize.bus.http.bean.getLatLng
import com.vellarex.ibd.smart.model.custom.bus.R

/**
 * 线路站点：每站一个标记（object 为站点），showInfo 时带站名；当前站之前的站显示为已过站。
 */
class StationOverlay(private val mapView: MapView) {
    var showInfo = true
    private var data: List<BusStation> = emptyList()
    /**
     * Stations at an index below this get the passed icon. For example, 3 marks stations 0 to 2,
     * and the initial -1 marks none.
     */
    private var currentIndex = -1
    private val markers = ArrayList<Marker>()

    fun setData(list: List<BusStation>?) {
        data = list.orEmpty()
        addToMap()
    }

    /** index 为当前站在列表中的位置 */
    fun refreshStation(index: Int) {
        currentIndex = index
        addToMap()
    }

    fun addToMap() {
        markers.forEach { it.remove() }
        markers.clear()
        data.forEachIndexed { index, station ->
            val icon = if (index < currentIndex) R.drawable.custom_ic_station_passed else R.drawable.custom_ic_station
            val descriptor = if (showInfo) {
                BitmapDescriptorFactory.fromView(TextView(mapView.context).apply {
                    text = station.stationName
                    setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                })
            } else {
                BitmapDescriptorFactory.fromResource(icon)
            }
            val options = MarkerOptions().position(station.getLatLng()).icon(descriptor).anchor(0.5f, 0.5f).zIndex(5f)
            markers.add(mapView.map.addMarker(options).apply { `object` = station })
        }
    }
}
