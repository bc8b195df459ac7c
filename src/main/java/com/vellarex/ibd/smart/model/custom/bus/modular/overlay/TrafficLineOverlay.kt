package com.vellarex.ibd.smart.model.custom.bus.modular.overlay

import com.amap.api.maps.MapView

/**
 * 线路路况的分段着色。线路详情目前不画路况（LineInfoMapView.setLineTraffic 为空），只创建。
 */
class TrafficLineOverlay(private val mapView: MapView)
