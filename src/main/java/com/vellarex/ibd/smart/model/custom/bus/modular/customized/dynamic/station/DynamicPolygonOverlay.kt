/*
 * Draws dispatch areas as polygons. setData replaces everything: old polygons leave the map, the
 * area list is swapped, and each area gets one polygon colored by its type. In running mode "2",
 * which is the one-argument form's default, areas get a translucent fill; other modes draw only
 * the outline.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.station

import android.graphics.Color
import com.amap.api.maps.MapView
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.vellarex.customize.bus.http.bean.DispatchArea
import com.vellarex.customize.bus.http.bean.getLatLng

/**
 * 调度区域（电子围栏）：每个区域一个多边形，按区域类型着色（上车区绿、下车区橙、上下车区蓝）；
 * 运行模式 "2"（区域内上下车）填充区域，其它只描边。
 */
class DynamicPolygonOverlay(private val mapView: MapView) {
    private val data = ArrayList<DispatchArea>()
    private val polygons = ArrayList<Polygon>()

    /**
     * Returns the live backing list, so the next setData changes what callers already hold.
     */
    fun getData(): List<DispatchArea> = data

    fun setData(list: List<DispatchArea>) = setData(list, "2")

    fun setData(list: List<DispatchArea>, runningMode: String) {
        polygons.forEach { it.remove() }
        polygons.clear()
        data.clear()
        data.addAll(list)
        list.forEach { area ->
            val color = when (area.dispatchAreaType) {
                "1" -> Color.parseColor("#00A86B")
                "2" -> Color.parseColor("#FF8A00")
                else -> Color.parseColor("#1E6FD9")
            }
            val options = PolygonOptions()
                .addAll(area.areaPoints.map { it.getLatLng() })
                .strokeColor(color)
                .strokeWidth(4f)
                .fillColor(if (runningMode == "2") Color.argb(0x33, Color.red(color), Color.green(color), Color.blue(color)) else Color.TRANSPARENT)
            polygons.add(mapView.map.addPolygon(options))
        }
    }
}
