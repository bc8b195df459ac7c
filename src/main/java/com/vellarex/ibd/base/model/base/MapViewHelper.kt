/*
 * Applies one shared setup to a MapView's AMap. It limits zoom to levels 12 to 19, sets the
 * optional traffic layer, loads the custom style from the AssetsFileHelper paths, and fixes the
 * gesture and control settings. It also sets a location style and decides whether the location dot
 * is shown.
 */
package com.vellarex.ibd.base.model.base

import android.graphics.Color
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.MyLocationStyle
import com.vellarex.ibd.base.model.app.AssetsFileHelper

/**
 *
 * 类说明：mapview操作
 */
fun MapView.setBaseSetting(isTraffic: Boolean = false, isUserLocation: Boolean = false) {
    map.minZoomLevel = 12f
    map.maxZoomLevel = 19f
    //是否显示路况
    map.isTrafficEnabled = isTraffic
    map.setCustomMapStyle(CustomMapStyleOptions()
            .setEnable(true)
            .setStyleDataPath(AssetsFileHelper.STYLE_FILE_PATH)
            .setStyleExtraPath(AssetsFileHelper.EXTRA_FILE_PATH))//自定义地图样式

    map.uiSettings.apply {
        //隐藏缩放按钮
        isZoomControlsEnabled = false
        isTiltGesturesEnabled = false //禁止倾斜
        isCompassEnabled = true
        //显示比例尺
        isScaleControlsEnabled = true
        //隐藏手势旋转
        isRotateGesturesEnabled = false
        logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_RIGHT
        // Pinch zoom scales around the map center rather than around the fingers.
        isGestureScaleByMapCenter = true
    }

    with(MyLocationStyle()) {
        interval(2000)
        // Alpha 0 makes the accuracy circle's border and fill fully transparent.
        strokeColor(Color.argb(0, 0, 0, 0))// 设置圆形的边框颜色
        radiusFillColor(Color.argb(0, 0, 0, 0))// 设置圆形的填充颜色
        myLocationType(5)//有罗盘
        map.myLocationStyle = this
    }

    // Off by default, so the location dot appears only when the caller passes isUserLocation =
    // true.
    map.isMyLocationEnabled = isUserLocation
}
