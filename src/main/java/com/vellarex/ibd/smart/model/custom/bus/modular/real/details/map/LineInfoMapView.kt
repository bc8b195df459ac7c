/*
 * Wraps an AMap map view and draws a bus line on it through separate overlays for stations, the
 * route line, bus markers, the nearest station and traffic. The host must forward its lifecycle
 * calls to onCreate, onResume, onPause and onDestroyView. setLineDetailsInfo feeds the stations
 * and the route trace, and setBusPosition passes each new bus list to one of two bus overlays. A
 * tap on a station marker, or a call to setCurrentStation, marks that station as current,
 * renumbers the stations and recentres the camera. Recentring waits until the map reports it has
 * loaded.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.vellarex.customize.bus.http.bean.BusPositionBean
import com.vellarex.customize.bus.http.bean.BusStation
import com.vellarex.customize.bus.http.bean.LineDetailsInfoBean
import com.vellarex.customize.bus.http.bean.LineTrafficBean
import com.vellarex.customize.bus.http.bean.getLatLng
import com.vellarex.ibd.base.model.base.MapDotController
import com.vellarex.ibd.base.model.base.setBaseSetting
import com.vellarex.ibd.base.model.cache.UserLocationCache
import com.vellarex.ibd.base.model.config.realBusMapAngle
import com.vellarex.ibd.base.model.util.LogUtil
import com.vellarex.ibd.base.model.util.dp2px
import com.vellarex.ibd.base.model.util.toIntSafely
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.modular.overlay.LineOverlay
import com.vellarex.ibd.smart.model.custom.bus.modular.overlay.TrafficLineOverlay
import com.vellarex.ibd.smart.model.custom.bus.modular.real.details.StationChangedListener
import kotlinx.android.synthetic.main.view_custom_line_info_map.view.mapView

/**
 *  所有地图功能的集合
 *
 */
class LineInfoMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * All overlays are built in init against the same inflated map view, so they are ready before
     * any setter runs.
     */
    private lateinit var stationOverlay: StationOverlay
    private lateinit var lineOverlay: LineOverlay
    private lateinit var busPositionOverlay: BusPositionOverlay
    private lateinit var busPositionAngleOverlay: BusPositionAngle
    private lateinit var nearStationOverlay: NearStationOverlay
    private lateinit var trafficOverlay: TrafficLineOverlay

    /**
     * Stays null until setLineDetailsInfo runs; getLastStationSeq reads it.
     */
    private var lineDetailsInfo: LineDetailsInfoBean? = null
    /**
     * Set only by the map-loaded callback; onPositionCompensation moves the camera only after it
     * is true.
     */
    private var loaded = false    //地图加载完毕
    /**
     * Cleared and refilled on each update, so the bus overlays always receive this same list
     * instance.
     */
    private val busPositionList = ArrayList<BusPositionBean>()
    private var mapShowStatus = 0      //地图展示状态，0：线路详情 1：附近车辆

    //显示站点信息
    private var showInfo = true

    private var stationChangedListener: StationChangedListener? = null
    /**
     * Starts at -1, meaning no station is current yet; marker taps compare against it to ignore
     * the station already selected.
     */
    private var currentSeq: Int = -1
    private var isMove = false

    init {
        inflate(getContext(), R.layout.view_custom_line_info_map, this)
        stationOverlay = StationOverlay(mapView)
        lineOverlay = LineOverlay(mapView)
        nearStationOverlay = NearStationOverlay(mapView)
        busPositionOverlay = BusPositionOverlay(mapView)
        busPositionAngleOverlay = BusPositionAngle(mapView)
        trafficOverlay = TrafficLineOverlay(mapView)
    }

    //设置显示定位信息
    fun bindMyLocation(owner: LifecycleOwner, allowBackground: Boolean = false) {
        MapDotController.bind(mapView, owner, allowBackground)
    }

    fun setStationChangedListener(listener: StationChangedListener) {
        stationChangedListener = listener
    }


    fun getLastStationSeq(): Int {
        // Returns 0 when there are no line details, the station list is empty, or the last seq is
        // null.
        return lineDetailsInfo?.lineStationList?.lastOrNull()?.seq?.toIntSafely() ?: 0
    }

    @SuppressLint("VisibleForTests")
    fun onCreate(savedInstanceState: Bundle?) {
        // Restores map state before any other map call, then applies base settings and centres on
        // the cached user location at zoom 14.
        mapView.onCreate(savedInstanceState)
        mapView.setBaseSetting()
        mapView.map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                UserLocationCache.getLocationLatLng(),
                14f
            )
        )
        mapView.map.setOnMapTouchListener {
            when (it.action) {
                MotionEvent.ACTION_MOVE -> {
                    isMove = true

                }

                MotionEvent.ACTION_UP -> {
                    if (isMove) {
                        isMove = false
                    }
                    val zoom: Float = mapView.map.cameraPosition.zoom

                    // Station labels hide below zoom 14.5 and show from 14.5 up, and the overlay
                    // is redrawn only when the flag flips; for example, releasing at zoom 13 with
                    // labels on hides them once, and later releases at low zoom redraw nothing.
                    if (zoom < 14.5f) {
                        if (stationOverlay.showInfo) {
                            stationOverlay.showInfo = false
                            stationOverlay.addToMap()
                        }
                    } else {
                        if (stationOverlay.showInfo.not()) {
                            stationOverlay.showInfo = true
                            stationOverlay.addToMap()
                        }
                    }

                    LogUtil.i("当前比例一个像素的点 = 实际 ${mapView.map.scalePerPixel}米")

                }
            }
        }
        mapView.map.setOnMarkerClickListener {
            //点击站点 切换当前站点
            if (it.`object` is BusStation) {
                val station = it.`object` as BusStation
                // A tap on a different station updates the map first, then notifies the listener.
                if (station.seq.toIntSafely() != currentSeq) {
                    setCurrentStation(station)
                    stationChangedListener?.onStationChanged(station)
                }
            }
            // Every marker click is reported as handled, whether or not it was a station.
            return@setOnMarkerClickListener true
        }

        mapView.map.setOnMapLoadedListener {
            LogUtil.i("Map is Loaded")
            this.loaded = true
            // Runs after load, so the view height is known; the logo margin is the height minus
            // 100dp.
            mapView.map.uiSettings.setLogoBottomMargin(mapView.height - dp2px(context, 100f).toInt())

        }
    }

    fun onResume() {
        mapView.onResume()
    }

    fun onPause() {
        mapView.onPause()
    }

    fun onDestroyView() {
        mapView.onDestroy()
    }


    /********  地图操作************/
    fun setLineDetailsInfo(lineDetailsInfo: LineDetailsInfoBean) {
        this.lineDetailsInfo = lineDetailsInfo
        stationOverlay.setData(lineDetailsInfo.lineStationList)
        // The route line gets the trace as map points, while the angle overlay gets the raw trace
        // items.
        lineOverlay.setData(lineDetailsInfo.lineMapList.map { item ->
            item.getLatLng()
        })
        busPositionAngleOverlay.setTrace(lineDetailsInfo.lineMapList)
    }

    fun setCurrentStation(station: BusStation?) {
        if (station != null) {
            LogUtil.i("HANKUN", "设置最近站点" + station.stationName)
            nearStationOverlay.setNearStation(station)
            currentSeq = station.seq.toIntSafely()
            // The overlay receives seq minus one; for example, station seq 5 passes 4.
            refreshStation(currentSeq - 1) //刷新站点显示次序
            onPositionCompensation()
        }
    }


    //设置车辆位置
    fun setBusPosition(src: List<BusPositionBean>) {
        LogUtil.i("LineDetails", "地图车辆位置刷新")
        busPositionList.clear()
        busPositionList.addAll(src)
        // The realBusMapAngle config picks which overlay draws buses; only that overlay gets the
        // new list.
        if (realBusMapAngle){
            busPositionAngleOverlay.setPosition(busPositionList)
        }else{
            busPositionOverlay.setPosition(busPositionList)
        }
    }

    //设置路况信息
    fun setLineTraffic(bean: List<LineTrafficBean>) {

    }


    //刷新站点次序
    private fun refreshStation(currentSeq: Int) {
        stationOverlay.refreshStation(currentSeq)
    }


    /**
     * Status 0 is line details and 1 is nearby vehicles; the camera recentres at once for the new
     * status.
     */
    fun onMapShowStatusChanged(status: Int) {
        this.mapShowStatus = status
        onPositionCompensation()
    }

    ///定位定位补偿量
    private fun onPositionCompensation() {
        // With no loaded map or no nearest station, the camera is left where it is.
        if (loaded && nearStationOverlay.nearStation != null) {
            val temp = nearStationOverlay.nearStation!!
            var temlatng = temp.getLatLng()
            if (this.mapShowStatus == 1) { //如果为附近车辆，中心点下移。
                // With a height of 1000 px, x is 200; at 2 m per pixel the latitude drops by
                // 2×200/1000×0.01 = 0.004, so the station appears above centre.
                val x = mapView.height / 5
                val fl: Double =
                    ((mapView.map.scalePerPixel * x) / 1000 * 0.01)
                temlatng = LatLng(temlatng.latitude - fl, temlatng.longitude)
            }
            // The current zoom is kept, so only the centre moves.
            mapView.map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    temlatng!!,
                    mapView.map.getCameraPosition().zoom
                )
            )

        }
    }
}
