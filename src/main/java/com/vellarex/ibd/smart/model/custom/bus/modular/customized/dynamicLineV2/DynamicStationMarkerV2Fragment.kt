/*
 * Displays a bus line's stations on an AMap map and lets the rider choose a boarding station,
 * either by tapping a marker or by dragging the map under a fixed centre pin, then announces the
 * choice on EventBus. Setup runs in lifecycle order: onCreate binds the presenter and registers
 * for events, initRootView builds the MapView and its three overlays, initChildView configures the
 * map, and initListener waits for the map-loaded callback. Only after that callback are stations
 * fetched, dispatch-area polygons requested (running mode "2" only) and six-second bus polling
 * started. Nearest-station lookups read the station list held by stationMarkerOverlay, and
 * choseStation keeps the latest pick.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamicLineV2

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.vellarex.customize.bus.http.bean.DispatchArea
import com.vellarex.customize.bus.http.bean.LineDirectionRequest
import com.vellarex.customize.bus.http.bean.LineUuidRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.bean.Station
import com.vellarex.customize.bus.http.bean.getLatLng
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.presenter.custom.dynamic.DispatchAreaPresenter
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.base.MapDotController
import com.vellarex.ibd.base.model.base.launchPolling
import com.vellarex.ibd.base.model.cache.UserLocationCache
import com.vellarex.ibd.base.model.util.GpsUtils
import com.vellarex.ibd.base.model.util.LogUtil
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.event.DynamicMapStationChoseEvent
import com.vellarex.ibd.smart.model.custom.bus.event.SwitchLine
import com.vellarex.ibd.smart.model.custom.bus.event.getLatLng
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.poi.DynamicPoiEvent
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.poi.SwitchCurrentPosition
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.poi.SwitchUpstreamAndDownstream
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.station.BusPositionAngleOverlay
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.station.DynamicPolygonOverlay
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.station.DynamicStationMarkerOverlay
import kotlinx.android.synthetic.main.custom_fragment_dynamic_station_map_v2.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//站点地图 + 电子围栏
class DynamicStationMarkerV2Fragment : BaseFragment(), DispatchAreaPresenter.DispatchAreaCallback {

    /**
     * Set up in initRootView; every later map call depends on it, so it must not run before the
     * view is created.
     */
    internal lateinit var mapView: MapView

    /**
     * Its data list is what the nearest-station search scans, so picks return nothing until
     * stations have loaded.
     */
    internal lateinit var stationMarkerOverlay: DynamicStationMarkerOverlay

    /**
     * Read from the fragment arguments in initChildView; "2" also enables the dispatch-area
     * polygons and is passed on to the polygon overlay.
     */
    internal var runningMode = "1"

    /**
     * Most recent station chosen by a marker tap or by the nearest-station search; the same value
     * goes into each DynamicMapStationChoseEvent.
     */
    private var choseStation: Station? = null

    /**
     * Set only by the map-loaded callback; until then, drag gestures do not convert the pin to a
     * coordinate.
     */
    private var isMapLoaded = false

    private lateinit var polygonOverlay: DynamicPolygonOverlay

    private lateinit var dispatchAreaPresenter: DispatchAreaPresenter

    private lateinit var busPositionAngleOverlay: BusPositionAngleOverlay

    /**
     * Registers for events and binds the presenter here, and undoes both in onDestroy, so
     * subscribers and callbacks stay live for the whole fragment lifetime, not just while the view
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        dispatchAreaPresenter = DispatchAreaPresenter()
        dispatchAreaPresenter.bindView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        dispatchAreaPresenter.unBindView()
    }

    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater!!.inflate(
            R.layout.custom_fragment_dynamic_station_map_v2,
            container,
            false,
        )
        //更新地图隐私属性以及弹窗
        MapsInitializer.updatePrivacyShow(context, true, true)
        // Privacy consent is set before the MapView is created and receives onCreate.
        MapsInitializer.updatePrivacyAgree(context, true)
        mapView = view.findViewById(R.id.mapView)
        mapView.onCreate(savedInstanceState)

        // All three overlays draw on this one MapView, so they have to be rebuilt whenever the
        // view is inflated again.
        stationMarkerOverlay = DynamicStationMarkerOverlay(mapView)
        polygonOverlay = DynamicPolygonOverlay(mapView)
        busPositionAngleOverlay = BusPositionAngleOverlay(mapView)
        return view
    }


    override fun initChildView() {
        // Any value other than "2" behaves as the default "1" in the checks below.
        runningMode = requireArguments().getString("runningMode", "1")
        mapView.map.uiSettings.apply {
            //是否显示缩放控制按钮 加减按钮
            isZoomControlsEnabled = false
            //是否允许用户通过移动手势来改变地图的倾斜角度
            isTiltGesturesEnabled = false
            //是否允许拖动地图上的指南针
            isCompassEnabled = false
            //是否显示比例尺
            isScaleControlsEnabled = true
            //设置logo的位置
            logoPosition = 0
            //设置以地图中心缩放
            isGestureScaleByMapCenter = true
            //设置定位按钮
            isMyLocationButtonEnabled = false
        }
        //设置中心点
        mapView.map.animateCamera(CameraUpdateFactory.newLatLngZoom(UserLocationCache.getLocationLatLng(), 18f))
        // Location style and the live dot binding are applied once the camera has been aimed at
        // the cached user position.
        setLocationPoint()
    }

    private fun requestBusPosition() {
        // Resolves to an empty string when the argument is missing.
        val lineUuid = requireArguments().getString("lineUuid", "")
        //每6秒轮询一次车辆位置
        launchPolling {
            while (isActive) {
                val response = safeRequest {
                    fetchBusPosition(lineUuid)
                }
                // On a failed response the overlay keeps its previous bus positions; a successful
                // response with no data clears them by passing an empty list.
                if (response.isSuccessful()) {
                    val data = response.data ?: emptyList()
                    busPositionAngleOverlay.setPosition(data)
                }
                // The pause comes after each request, so requests begin roughly six seconds plus
                // the request time apart.
                delay(6000)
            }
        }
    }

    private fun setLocationPoint() {
        val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        myLocationStyle.interval(3000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        //自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_locked))
        // The stroke and fill colours set below have zero alpha, so the accuracy circle around the
        // dot is invisible.
        myLocationStyle.myLocationType(5)
            .strokeColor(Color.argb(0, 0, 0, 0)).radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.showMyLocation(true)
        mapView.map.myLocationStyle = myLocationStyle
        //设置实时点
        MapDotController.bind(mapView, viewLifecycleOwner)
    }


    override fun initListener() {
        // Network-backed drawing starts only here, so stations, polygons and bus positions never
        // arrive before the map is ready; direction "1" is the initial load.
        mapView.map.setOnMapLoadedListener {
            isMapLoaded = true
            //设置站点
            val lineUuid = requireArguments().getString("lineUuid", "")!!
            requestLineStation(LineDirectionRequest(lineUuid, "1"))
            if (runningMode == "2") {
                //设置电子围栏
                dispatchAreaPresenter.getLineDetails(
                    LineUuidRequest(
                        lineUuid
                    )
                )
            }
            //设置车辆位置
            requestBusPosition()
        }

        // Expects every clickable marker to carry a Station as its object; the camera recentres on
        // it at the current zoom.
        mapView.map.setOnMarkerClickListener { marker ->
            val station = marker.`object` as Station
            choseStation = station
            station_name_tv.text = station.stationName
            val point = station.getLatLng()
            mapView.map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, mapView.map.cameraPosition.zoom))
            EventBus.getDefault().post(
                DynamicMapStationChoseEvent(
                    1,
                    choseStation!!,
                    1,
                )
            )
            // Returning true tells AMap the click is handled, so its default marker behaviour does
            // not run.
            true
        }
        //设置当地图的触控事件的监视者
        mapView.map.setOnMapTouchListener { event ->
            when (event.action) {
                // A new gesture starts out as a tap; if no MOVE follows, nothing is picked on
                // release.
                MotionEvent.ACTION_DOWN -> {
                    //手指按下地图
                    isTouch = false
                }

                // A pick happens only after a drag, when the map has come to rest under the centre
                // pin.
                MotionEvent.ACTION_UP -> {
                    if (isTouch) {
                        formScreenLatLng()
                        LogUtil.i("dmap", "屏幕点击")
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    isTouch = true
                }

                else -> {
                }
            }
        }
    }


    /**
     * loadLineStation runs on the main thread inside the fragment's lifecycle scope, so it is
     * cancelled when the lifecycle ends.
     */
    private fun requestLineStation(request: LineDirectionRequest) {
        lifecycleScope.launch(Dispatchers.Main) {
            loadLineStation(request, this@DynamicStationMarkerV2Fragment)
        }
    }


    /**
     * Set by the touch listener: false on finger down, true once the finger moves.
     */
    private var isTouch = false

    /**
     * Samples the map coordinate under the pin's tip; a null pin view skips the pick.
     */
    private fun formScreenLatLng() {
        if (!isMapLoaded) return
        iv_center?.let {
            val x: Int = iv_center.left + iv_center.width / 2
            // Uses the bottom edge so the pin's point is sampled: left 500, width 40, top 800,
            // height 60 gives (520, 860).
            val y: Int = iv_center.top + iv_center.height
            //这里通过坐标点获取地图上对应的经纬度。通过mMap.getProjection()等实体返回工具类
            val point: LatLng = mapView.map.projection.fromScreenLocation(Point(x, y))
            loadNearStation(point)
        }
    }

    /**
     * Takes the station closest to the given point, shows its name, announces it together with the
     * line's last station and recentres the map, keeping the zoom.
     */
    fun loadNearStation(latLng: LatLng) {
        //加载附近站点
        val pair = getNearStation(latLng)
        if (pair == null) {
            return
        }
        // With no loaded stations the function has already returned, so the current selection
        // stays unchanged.
        choseStation = pair.first
        station_name_tv.text = choseStation!!.stationName
        EventBus.getDefault().post(
            DynamicMapStationChoseEvent(
                1,
                choseStation!!,
                1,
                pair.second,
            )
        )
        val stationLatLng = pair.first.getLatLng()
        mapView.map.animateCamera(CameraUpdateFactory.newLatLngZoom(stationLatLng, mapView.map.cameraPosition.zoom))
        // When the closest station is the last station of the list, a SwitchLine(1) event is
        // posted as well.
        if (pair.first.stationUuid == pair.second.stationUuid) {
            EventBus.getDefault().post(SwitchLine(1))
        }
    }

    /**
     * Draws the route in a fixed light-blue colour at zIndex 2, below bus markers at zIndex 8;
     * each call adds another polyline and none is removed here.
     */
    internal fun addLine(latLng: List<LatLng>) {
        val polylineOptions = PolylineOptions()
            .addAll(latLng)
            .width(8f)
            .color(Color.parseColor("#52C2EA")).zIndex(2f)
        mapView.map.addPolyline(polylineOptions)
    }

    /**
     * Returns the closest station paired with the final station in the overlay's list, or null
     * when no stations are loaded.
     */
    private fun getNearStation(point: LatLng): Pair<Station, Station>? {
        if (stationMarkerOverlay.data.isEmpty()) {
            return null
        }
        val sortArr = ArrayList<Pair<Station, Double>>()
        stationMarkerOverlay.data.forEach { station ->
            val distance = GpsUtils.getDistance(
                point.latitude,
                point.longitude,
                station.getLatLng().latitude,
                station.getLatLng().longitude,
            )
            sortArr.add(Pair(station, distance))
        }
        //排序
        if (sortArr.size > 1) {
            // Sorts ascending by distance. Example: A 300, B 120, C 500 gives B, A, C, so the
            // result is (B, C) when C is listed last.
            sortArr.sortBy { it.second }
        }
        if (sortArr.isEmpty()) return null
        return Pair(sortArr.first().first, stationMarkerOverlay.data.last())
    }

    /**
     * Renders the bus layout as a bitmap icon centred on the point, at zIndex 8 so it draws above
     * the route line.
     */
    private fun createMarker(point: LatLng, busNumber: String): Marker {
        val view: View = LayoutInflater.from(mapView.context).inflate(R.layout.view_custom_dynamic_bus_marker, null)
        //预定义的图标
        val option = MarkerOptions()
            .position(point)
            .icon(BitmapDescriptorFactory.fromView(view))
            .zIndex(8f)
            .anchor(0.5f, 0.5f)
        return mapView.map.addMarker(option)
    }

    //必须销毁！！
    override fun onDestroyView() {
        // The map's native resources are released with the view, before the base class tears the
        // view down.
        mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    //下面的方法都要执行，与相应的activity的生命周期接轨。
    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun needLocation(): Boolean {
        return true
    }

    /**
     * Any non-zero result code is ignored. Only dispatch areas of type "1" or "3" are kept, and an
     * empty filtered list leaves the drawn polygons as they were.
     */
    override fun onDispatchAreaSuccess(data: ResultBean<List<DispatchArea>>) {
        if (data.code != 0) return
        val dispatchAreaList = ArrayList<DispatchArea>()
        data.data.forEach {
            if (it.dispatchAreaType == "1" || it.dispatchAreaType == "3") {
                dispatchAreaList.add(it)
            }
        }
        if (dispatchAreaList.isNotEmpty()) {
            polygonOverlay.setData(dispatchAreaList, runningMode)
        }
    }

    override fun onFail(presenter: Any?, msg: String?) {
        showLongToast(msg)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onDynamicPoiEvent(event: DynamicPoiEvent) {
        // The tag has to equal this instance's toString(), so the event reaches only the fragment
        // that asked for it.
        if (event.tag == this.toString()) {
            loadNearStation(event.poiInfo.getLatLng())
            showLongToast("已为您切换至最近乘车点")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchUpstreamAndDownstream(event: SwitchUpstreamAndDownstream) {
        val lineUuid = requireArguments().getString("lineUuid", "")
        // Type 1 loads direction "1" and every other type loads direction "2"; a missing lineUuid
        // becomes an empty string.
        if (event.type == 1) {
            //上行
            requestLineStation(LineDirectionRequest(lineUuid!!, "1"))
        } else {
            //下行
            requestLineStation(LineDirectionRequest(lineUuid!!, "2"))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun currentPosition(event: SwitchCurrentPosition) {
        // Returns when there is no view, because loadNearStation updates the name label and the
        // map.
        if (view == null) return
        val point = UserLocationCache.getLocationLatLng()
        loadNearStation(point)
    }

    override fun onRequestBegin(presenter: Any?) {
    }

    override fun onRequestFinish(presenter: Any?) {
    }

}
