/*
 * Shows a map on which the user picks a boarding station for a line, and reports the pick through
 * DynamicMapStationChoseEvent. initRootView creates the MapView and its three overlays, and the
 * later callbacks rely on them. All loading waits for the map-loaded callback. Stations come from
 * the JSON in the arguments or from loadLineStation, dispatch areas come from the presenter
 * filtered by "arg1", and in mode 1 bus positions are polled. A pick comes from a marker tap, a
 * map drag that snaps to the nearest station, or a matching DynamicPoiEvent from the search
 * screen.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.station

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.vellarex.customize.bus.http.bean.DispatchArea
import com.vellarex.customize.bus.http.bean.LineDirectionRequest
import com.vellarex.customize.bus.http.bean.LineUuidRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.bean.Station
import com.vellarex.customize.bus.http.bean.getLatLng
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.presenter.custom.dynamic.DispatchAreaPresenter
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.base.MapDotController
import com.vellarex.ibd.base.model.base.launchPolling
import com.vellarex.ibd.base.model.cache.UserLocationCache
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.GpsUtils
import com.vellarex.ibd.base.model.util.LogUtil
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.event.DynamicMapStationChoseEvent
import com.vellarex.ibd.smart.model.custom.bus.event.getLatLng
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.poi.DynamicPoiEvent
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.poi.DynamicPoiSearchFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicStationMarkerFragment : BaseFragment(), DispatchAreaPresenter.DispatchAreaCallback {
    /**
     * Read from "arg2". Value 1 is the home-page real-time mode: search is hidden, bus positions
     * are polled and every pick is posted at once instead of waiting for the commit button.
     */
    private var model = 0
    /**
     * Set on ACTION_MOVE and reset on ACTION_DOWN, so only a drag, not a plain tap, starts a
     * nearest-station lookup on ACTION_UP.
     */
    private var isTouch = false//地图是否滑动
    /**
     * Guards formScreenLatLng so the projection is only used after the map reports it has loaded.
     */
    private var isMapLoaded = false//地图是否加载
    lateinit var mapView: MapView
    lateinit var stationMarkerOverlay: DynamicStationMarkerOverlay
    private lateinit var polygonOverlay: DynamicPolygonOverlay
    private lateinit var busPositionAngleOverlay: BusPositionAngleOverlay
    /**
     * Stays null until a station is picked, and the commit button does nothing while it is null.
     */
    private var choseStation: Station? = null
    private lateinit var dispatchAreaPresenter: DispatchAreaPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime and unregistered in onDestroy, paired like
        // the presenter's bindView/unBindView.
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
        savedInstanceState: Bundle?
    ): View {
        val v = inflater!!.inflate(R.layout.custom_fragment_dynamic_station_map, container, false)
        // These privacy calls run before the MapView is created below.
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)

        mapView = v.findViewById(R.id.mapView)
        // Forwards saved state to the map, and the lifecycle forwarding continues in onResume,
        // onPause and onDestroyView.
        mapView.onCreate(savedInstanceState)
        stationMarkerOverlay = DynamicStationMarkerOverlay(mapView)
        polygonOverlay = DynamicPolygonOverlay(mapView)
        busPositionAngleOverlay = BusPositionAngleOverlay(mapView)
        return v
    }

    override fun initChildView() {
        // "arg3" defaults to 1, and only value 0 hides linearLayout6.
        model = requireArguments().getInt("arg2", 0)
        val type = requireArguments().getInt("arg3", 1)
        if (type == 0) {
            requireView().findViewById<LinearLayout>(R.id.linearLayout6).visibility = View.GONE
        }
        if (model == 1) {
            requireView().findViewById<TextView>(R.id.tv_search).visibility = View.GONE
        }
        val uiSetting = mapView.map.uiSettings

        uiSetting.isZoomControlsEnabled = false
        uiSetting.isTiltGesturesEnabled = false//设置地图倾斜手势
        uiSetting.isCompassEnabled = false//设置指南针
        uiSetting.isScaleControlsEnabled = true//设置比例尺
        uiSetting.logoPosition = 0
        uiSetting.setGestureScaleByMapCenter(true)
        uiSetting.isMyLocationButtonEnabled = false//隐藏定位按钮
        // Starts at the cached user location at zoom 18, and mode "arg1" == 3 later moves the
        // camera to the first station.
        mapView.map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                UserLocationCache.getLocationLatLng(),
                18f
            )
        )
        setLocationPoint()
    }

    /**
     * 轮询获取公交车坐标
     */
    private fun requestBusPosition() {
        // An empty id is used when "object" is missing.
        val lineId = requireArguments().getString("object", "")
        // The loop stops when the polling scope is cancelled. A result with a non-zero code is
        // skipped, and the next try still comes 6000 ms later.
        launchPolling {
            while (isActive) {
                val result = safeRequest {
                    busPositionResponse(lineId)
                }
                if (result.code == 0) {
                    busPositionAngleOverlay.setPosition(result.data ?: emptyList())
                }
                delay(6000L)
            }
        }
    }

    /**
     * 定位图标
     */
    private fun setLocationPoint() {
        val myLocationStyle = MyLocationStyle()
        // Location is refreshed every 3000 ms.
        myLocationStyle.interval(3000)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_locked))
        myLocationStyle.myLocationType(5)
        // Alpha 0 makes the accuracy circle's border and fill invisible, so only the icon shows.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.showMyLocation(true)

        mapView.map.setMyLocationStyle(myLocationStyle)
        MapDotController.bind(mapView, viewLifecycleOwner)
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_search).setOnClickListener {
            val bundle = Bundle()
            // Polygons and stations are passed as JSON, and "arg1" carries this fragment's
            // toString so onDynamicPoiEvent can ignore results meant for other instances.
            bundle.putString("object", Gson().toJson(polygonOverlay.getData()))
            bundle.putString("object2", Gson().toJson(stationMarkerOverlay.getData()))
            bundle.putString("arg1", this.toString())
            val context = requireContext()
            // A second fast click returns after the bundle is built but before anything is opened.
            if (BtnClickUtils.isFastDoubleClick()) return@setOnClickListener
            openFragment(context, DynamicPoiSearchFragment::class.java.name, "搜索站点", bundle)
        }
        // Stations, dispatch areas and polling all start only here, after the map has loaded.
        mapView.map.setOnMapLoadedListener {
            isMapLoaded = true
            // "arg1" == 3 takes stations from the "object2" JSON. Any other value requests the
            // line's stations with direction "1".
            val type = requireArguments().getInt(
                "arg1",
                1
            )
            val lineId = requireArguments().getString("object", "")
            if (type == 3) {
                val stationsString = requireArguments().getString("object2", "")
                val stationsList: List<Station> = BaseModelApplication.getGson().fromJson(
                    stationsString ?: "",
                    object : TypeToken<List<Station>>() {}.type
                )
                // first() requires a non-empty station list and throws on an empty one.
                mapView.map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        stationsList.first().getLatLng(),
                        15f
                    )
                )
                stationMarkerOverlay.setStation(stationsList)
                //计算最近的点
                val latLng = UserLocationCache.getLocationLatLng()
                loadNearStation(latLng)
            } else {
                requestLineStation(LineDirectionRequest(lineId!!, "1"))
            }

            dispatchAreaPresenter.getLineDetails(LineUuidRequest(lineId!!))
            // Polling only runs in mode 1.
            if (model == 1) {
                requestBusPosition()
            }
        }

        mapView.map.setOnMarkerClickListener { marker ->
            val entity = marker.`object` as Station
            choseStation = entity
            requireView().findViewById<TextView>(R.id.tv_station).text = entity.stationName
            requireView().findViewById<TextView>(R.id.station_name_tv).text = entity.stationName
            // Recenters on the station but keeps the current zoom.
            mapView.map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    entity.getLatLng(),
                    mapView.map.cameraPosition.zoom
                )
            )
            if (model == 1) {//首页实时动态规划模式
                EventBus.getDefault()
                    .post(DynamicMapStationChoseEvent(requireArguments().getInt("arg1", 1), choseStation!!, model))
                LogUtil.i("map", "首页模式触发站点移动")
            }
            true
        }
        // A lookup happens only when a drag ends (UP after MOVE), not on simple taps.
        mapView.map.setOnMapTouchListener { event ->
            when (event?.action) {
                MotionEvent.ACTION_MOVE -> {
                    this.isTouch = true
                }
                MotionEvent.ACTION_DOWN -> {
                    this.isTouch = false
                }
                MotionEvent.ACTION_UP -> {
                    if (isTouch) {
                        formScreenLatLng()
                        LogUtil.i("dmap", "屏幕点击")
                    }
                }
            }
        }
        // Posts the pick for every mode, then closes this screen.
        requireView().findViewById<Button>(R.id.tv_commit).setOnClickListener {
            if (choseStation == null) return@setOnClickListener
            EventBus.getDefault()
                .post(DynamicMapStationChoseEvent(requireArguments().getInt("arg1", 1), choseStation!!, model))
            finishThis()
        }
    }

    //获取站点
    private fun requestLineStation(lineDirectionRequest: LineDirectionRequest) {
        lifecycleScope.launch(Dispatchers.Main) {
            loadLineStation(lineDirectionRequest, this@DynamicStationMarkerFragment)
        }
    }

    /**
     * 获取屏幕坐标
     */
    private fun formScreenLatLng() {
        // Before the map has loaded, a drag does nothing.
        if (isMapLoaded) {
            val iv = requireView().findViewById<ImageView>(R.id.iv_center)
            iv?.let {
                // Uses the horizontal centre and bottom edge of iv_center, presumably the pin tip.
                // For example, left 500, width 40, top 800 and height 60 give the screen point
                // (520, 860).
                val latlng = mapView.map.projection.fromScreenLocation(
                    Point(iv.left + iv.width / 2, iv.top + iv.height)
                )
                loadNearStation(latlng)
            }
        }
    }

    /**
     * 加载最近的点
     * @param latLng LatLng
     */
    fun loadNearStation(
        latLng: LatLng
    ) {
        // With no stations loaded, getNearStation returns null and nothing changes. Otherwise the
        // labels update, mode 1 posts the event, and the camera recentres at the current zoom.
        getNearStation(latLng)?.let {
            choseStation = it
            requireView().findViewById<TextView>(R.id.tv_station).text = it.stationName
            requireView().findViewById<TextView>(R.id.station_name_tv).text = it.stationName
            LogUtil.i("map", "model = $model  ")
            if (model == 1) {//首页实时动态规划模式
                EventBus.getDefault()
                    .post(DynamicMapStationChoseEvent(requireArguments().getInt("arg1", 1), choseStation!!, model))
                LogUtil.i("map", "model = $model  move 首页模式触发站点移动")
            }
            mapView.map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    it.getLatLng(),
                    mapView.map.cameraPosition.zoom
                )
            )
        }
    }

    /**
     * 计算最近站点
     */
    private fun getNearStation(
        latLng: LatLng
    ): Station? {
        // A linear scan over all markers that returns null for an empty list.
        if (stationMarkerOverlay.getData().isEmpty()) return null
        var targetStation: Station? = null
        // Starting at Double.MAX_VALUE guarantees the first station is taken. The strict < keeps
        // the earlier station on ties: distances 120, 80, 80 pick the second station.
        var distance = Double.MAX_VALUE
        stationMarkerOverlay.getData().forEach {
            val distanceStation = GpsUtils.getDistance(
                latLng.latitude,
                latLng.longitude,
                it.getLatLng().latitude,
                it.getLatLng().longitude
            )
            if (distanceStation < distance) {
                targetStation = it
                distance = distanceStation
            }
        }
        return targetStation
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroyView() {
        // The map is destroyed before the base view teardown.
        mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onRequestBegin(presenter: Any?) {
    }

    override fun onRequestFinish(presenter: Any?) {
    }

    override fun onDispatchAreaSuccess(data: ResultBean<List<DispatchArea>>) {
        if (data.code == 0) {
            val addData = mutableListOf<DispatchArea>()
            // This local value shadows the model field and uses "arg1", not "arg2".
            val model = arguments?.getInt("arg1", 1) ?: 1
            // "arg1" 1 keeps area types "1" and "3", while 2 or 3 keep "2" and "3". For example,
            // areas typed 1, 2 and 3 under "arg1" 2 keep the last two. Any other "arg1" value
            // keeps none.
            data.data.forEach {
                when (model) {
                    1 -> {
                        if (it.dispatchAreaType == "1" || it.dispatchAreaType == "3") addData.add(it)
                    }
                    3, 2 -> {
                        if (it.dispatchAreaType == "2" || it.dispatchAreaType == "3") addData.add(it)
                    }
                }
            }
            // An empty filtered result leaves the polygon overlay as it was.
            if (addData.isNotEmpty()) polygonOverlay.setData(addData)
        }
    }

    override fun onFail(presenter: Any?, msg: String?) {
        // Any presenter failure is shown only as a toast.
        showLongToast(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicPoiEvent(event: DynamicPoiEvent) {
        // Only the instance that opened the search, identified by its toString tag, reacts. It
        // snaps to the station nearest the chosen POI.
        if (event.tag == this.toString()) {
            loadNearStation(event.poiInfo.getLatLng())
            showLongToast("已为您切换至最近乘车点")
        }
    }
}
