/*
 * Draws one route polyline on an AMap view and converts two coordinates into a marker rotation.
 * Each call to setData removes the previous line before adding the new one, 4 dp wide, in the
 * primary colour, at zIndex 2.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.overlay

import androidx.core.content.ContextCompat
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.vellarex.ibd.base.model.util.dp2px
import com.vellarex.ibd.smart.model.custom.bus.R

/**
 * 线路轨迹：一条折线，再次设置时替换。
 */
class LineOverlay(private val mapView: MapView) {
    private var polyline: Polyline? = null

    fun setData(list: List<LatLng>) {
        polyline?.remove()
        polyline = mapView.map.addPolyline(
            PolylineOptions().addAll(list)
                .width(dp2px(mapView.context, 4f))
                .color(ContextCompat.getColor(mapView.context, R.color.colorPrimary))
                .zIndex(2f)
        )
    }
}

/**
 * 地图标记的旋转角（高德：从正北逆时针的度数），使车头朝向 from 到 to 的方向。
 */
fun rotateAngle(from: LatLng, to: LatLng): Float {
    val lat1 = Math.toRadians(from.latitude)
    val lat2 = Math.toRadians(to.latitude)
    val dLng = Math.toRadians(to.longitude - from.longitude)
    val bearing = Math.toDegrees(
        Math.atan2(Math.sin(dLng) * Math.cos(lat2), Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng))
    )
    // atan2 gives a clockwise bearing between −180 and 180. Taking 360 − b turns it
    // counter-clockwise, and % 360 folds 360 back to 0: east at 90 becomes 270, and west at −90
    // becomes 450 % 360 = 90.
    return ((360 - bearing) % 360).toFloat()
}
