/*
 * Shows a bus line's stations on an AMap map, lets the rider choose a boarding station, and
 * announces each choice on EventBus as a DynamicMapStationChoseEvent. The map-loaded callback
 * starts the work: it loads stations, then dispatch-area polygons, then a bus-position poll. A
 * station can be chosen in three ways: tapping a marker, dragging the map so the station nearest
 * the center pin is picked, or a POI or current-position event. Every path except the marker tap
 * goes through loadNearStation. The station list held by stationMarkerOverlay is shared state:
 * each new station load replaces it, and the nearest-station search reads it.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamicLineV3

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
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.vellarex.customize.bus.http.bean.DispatchArea
import com.vellarex.customize.bus.http.bean.LineUuidRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.bean.Station
import com.vellarex.customize.bus.http.bean.getLatLng
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.presenter.custom.dynamic.DispatchAreaPresenter
import com.vellarex.ibd.base.domain.request.DynamicConnectionAreaStationRequest
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.base.MapDotController
import com.vellarex.ibd.base.model.base.launchPolling
import com.vellarex.ibd.base.model.cache.UserLocationCache
import com.vellarex.ibd.base.model.util.GpsUtils
import com.vellarex.ibd.base.model.util.LogUtil
import com.vellarex.ibd.base.model.util.toDoubleSafely
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.event.DynamicMapStationChoseEvent
import com.vellarex.ibd.smart.model.custom.bus.event.getLatLng as getEventLatLng
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.poi.DynamicPoiEvent
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.poi.SwitchCurrentPosition
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.poi.SwitchUpAndDown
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

class DynamicStationMarkerV3Fragment :
    BaseFragment(), DispatchAreaPresenter.DispatchAreaCallback {
    /**
     * Last station chosen by a marker tap or by loadNearStation; its name is copied into
     * station_name_tv.
     */
    private var choseStation: Station? = null
    private lateinit var mapView: MapView
    private lateinit var stationMarkerOverlay: DynamicStationMarkerOverlay
    private lateinit var dispatchAreaPresenter: DispatchAreaPresenter
    private lateinit var polygonOverlay: DynamicPolygonOverlay
    private lateinit var busPositionAngleOverlay: BusPositionAngleOverlay
    /**
     * Set only once the map has loaded; until then formScreenLatLng does nothing, so a drag before
     * loading picks no station.
     */
    private var isMapLoaded = false
    /**
     * Cleared on ACTION_DOWN and set on ACTION_MOVE, so at ACTION_UP it says whether the finger
     * moved during this gesture.
     */
    private var isTouch = false
    private var routeLine: Polyline? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        dispatchAreaPresenter = DispatchAreaPresenter().apply {
            bindView(this@DynamicStationMarkerV3Fragment)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        dispatchAreaPresenter.unBindView()
    }

    /**
     * The map view is created here and the three overlays are bound to it, so initChildView and
     * initListener can use mapView afterwards. The two MapsInitializer privacy calls come before
     * the map view is created.
     */
    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater!!.inflate(R.layout.custom_fragment_dynamic_station_map_v2, container, false)
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
        mapView = view.findViewById(R.id.mapView)
        mapView.onCreate(savedInstanceState)
        stationMarkerOverlay = DynamicStationMarkerOverlay(mapView)
        polygonOverlay = DynamicPolygonOverlay(mapView)
        busPositionAngleOverlay = BusPositionAngleOverlay(mapView)
        return view
    }

    override fun initChildView() {
        val uiSettings = mapView.map.uiSettings.apply {
            isZoomControlsEnabled = false
            isTiltGesturesEnabled = false
            isCompassEnabled = false
            isScaleControlsEnabled = true
            logoPosition = 0
            isGestureScaleByMapCenter = true
            isMyLocationButtonEnabled = false
        }

        // Centers on the cached user location at zoom 18 first; the station load later moves the
        // camera to the first station at zoom 15.
        mapView.map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(UserLocationCache.getLocationLatLng(), 18f)
        )
        setLocationPoint()

    }

    /**
     * Polls every 6000 ms for the bus positions of the line named by the "object" argument, for as
     * long as the coroutine is active. A failed request is skipped and tried again next round; a
     * success with null data is passed on as an empty list.
     */
    private fun requestBusPosition() {
        val uuid = requireArguments().getString("object", "")
        //周期获取车辆位置
        launchPolling {
            while (isActive) {
                val resultBean = safeRequest {
                    busPositionResponse(uuid)
                }
                if (resultBean.code == 0) {
                    (resultBean.data ?: emptyList()).let {
                        busPositionAngleOverlay.setPosition(it)
                    }
                }
                delay(6000)
            }
        }

    }

    private fun setLocationPoint() {
        val myLocationStyle = MyLocationStyle()
        // The location dot updates every 3000 ms. The stroke and fill below use alpha 0, so no
        // accuracy circle is visible around the custom icon.
        myLocationStyle.interval(3000)
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(R.drawable.ic_map_locked)
        )
        myLocationStyle.myLocationType(5)
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.showMyLocation(true)
        mapView.map.myLocationStyle = myLocationStyle
        MapDotController.bind(mapView, viewLifecycleOwner)

    }

    override fun initListener() {
        // All loading is deferred until the map has loaded: station request, dispatch areas, then
        // bus polling, each keyed by the lineUuid argument.
        mapView.map.setOnMapLoadedListener {
            isMapLoaded = true
            val uuid = requireArguments().getString("lineUuid", "")
            val departureUuid = requireArguments().getString("departureTimeUuid", "")
            requestLineStation(DynamicConnectionAreaStationRequest("1", uuid, departureUuid))
            dispatchAreaPresenter.getLineDetails(LineUuidRequest(uuid))
            requestBusPosition()
        }
        // Markers are expected to carry a Station as their object. The click is consumed by
        // returning true, and the camera pans to the station while keeping the current zoom.
        mapView.map.setOnMarkerClickListener {
            val station = it.getObject() as Station
            choseStation = station
            station_name_tv.text = station.stationName
            mapView.map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    station.getLatLng(),
                    mapView.map.cameraPosition.zoom
                )
            )
            // This three-argument event carries no end station, unlike the one posted by
            // loadNearStation.
            EventBus.getDefault()
                .post(DynamicMapStationChoseEvent(1, choseStation!!, 1))
            true
        }

        mapView.map.setOnMapTouchListener {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    isTouch = false
                }

                // Only a gesture that moved the map picks a station; a plain tap with no
                // ACTION_MOVE is ignored here.
                MotionEvent.ACTION_UP -> {
                    if (isTouch) {
                        formScreenLatLng()
                        LogUtil.i("dmap", "屏幕点击")
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    isTouch = true
                }
            }
        }
    }

    /**
     * Shows a dialog while the request runs and closes it whether or not the request succeeded.
     * This is called both at map load and on every up/down switch, and the markers are replaced
     * each time.
     */
    private fun requestLineStation(request: DynamicConnectionAreaStationRequest) {
        lifecycleScope.launch(Dispatchers.Main) {
            buildDialog()
            val resultBean = safeRequest {
                lineStationResponse(request)
            }
            closedDialog()
            if (resultBean.isSuccessful()) {

                val runningMode = requireArguments().getString("runningMode", "")
                // Only stations with type "0", "2" or "3" are kept. Their order is the order in
                // which they were returned, and getNearStation later treats the last one as the
                // end station.
                val stations = resultBean.data!!.filter {
                    it.stationType == "0" ||
                            it.stationType == "2" ||
                            it.stationType == "3"
                }
                if (stations.isNotEmpty()) {
                    mapView.map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            stations.first().getLatLng(),
                            15f
                        )
                    )
                    stationMarkerOverlay.setStation(stations)
                    // The polyline joining the stations in list order is drawn only when the
                    // runningMode argument is "1".
                    if (runningMode == "1") {
                        val list = stations.map {
                            LatLng(it.lat.toDoubleSafely(), it.lng.toDoubleSafely())
                        }
                        addLine(list)
                    }
                    // Runs after setStation, because the nearest-station search reads the
                    // overlay's station data.
                    loadNearStation(UserLocationCache.getLocationLatLng())
                }

            } else showLongToast("暂未获取到站点信息")
        }

    }

    /**
     * Uses the screen point at the horizontal middle and bottom edge of iv_center. For example,
     * left 100, width 40, top 200 and height 60 give (120, 260). That point is converted to a map
     * LatLng and the nearest station to it is chosen.
     */
    private fun formScreenLatLng() {
        if (isMapLoaded) {
            iv_center?.let {
                val point = Point(
                    it.left + it.width / 2,
                    it.top + it.height
                )
                val lngLat = mapView.map.projection.fromScreenLocation(point)
                loadNearStation(lngLat)
            }
        }

    }

    /**
     * Chooses the station nearest latLng, shows its name, and posts it along with the end station
     * before panning to it at the current zoom. Nothing happens when no stations are loaded.
     */
    fun loadNearStation(latLng: LatLng) {
        if (view == null) return
        getNearStation(latLng)?.let {
            choseStation = it.first
            station_name_tv.text = choseStation?.stationName
            EventBus.getDefault()
                .post(
                    DynamicMapStationChoseEvent(
                        1,
                        it.first,
                        1,
                        it.second
                    )
                )
            mapView.map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    it.first.getLatLng(),
                    mapView.map.cameraPosition.zoom
                )
            )
        }
    }

    /**
     * Each call replaces the previous polyline with a new one with zIndex 2 and width 8 in the
     * fixed blue color.
     */
    private fun addLine(list: List<LatLng>) {
        val polylineOptions = PolylineOptions()
            .addAll(list)
            .width(8f)
            .color(Color.parseColor("#52C2EA"))
            .zIndex(2f)
        routeLine?.remove()
        routeLine = mapView.map.addPolyline(polylineOptions)

    }

    /**
     * @param latLng 查找基准点
     * @return 距离基准点最近的站点以及最后一个站点
     */
    private fun getNearStation(latLng: LatLng): Pair<Station, Station>? {
        // With no loaded stations there is nothing to pick, so callers see null and leave the
        // current choice unchanged.
        if (stationMarkerOverlay.data.isEmpty()) {
            return null
        }
        // Linear scan by GpsUtils distance. The comparison is strict, so on a tie the earlier
        // station in the list wins. For example, distances [120, 80, 80] select the second
        // station.
        var distance = Double.MAX_VALUE
        var nearStation: Station? = null
        stationMarkerOverlay.data.forEach {
            val thisDis = GpsUtils.getDistance(
                latLng.latitude,
                latLng.longitude,
                it.getLatLng().latitude,
                it.getLatLng().longitude
            )
            if (thisDis < distance) {
                distance = thisDis
                nearStation = it
            }
        }

        if (nearStation != null) {
            // The end station is simply the last entry in the overlay's data. If only one station
            // is loaded, the nearest station and the end station are the same.
            val endStation = stationMarkerOverlay.data.last()
            return Pair(nearStation!!, endStation)
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    /**
     * The map is destroyed before super.onDestroyView, so it is released while the fragment's view
     * still exists.
     */
    override fun onDestroyView() {
        routeLine = null
        mapView.onDestroy()
        super.onDestroyView()
    }

    /**
     * Polygons are drawn only for code 0 with a non-empty list. An empty result leaves the overlay
     * with whatever it already held.
     */
    override fun onDispatchAreaSuccess(data: ResultBean<List<DispatchArea>>) {
        if (data.code == 0) {
            val list = mutableListOf<DispatchArea>()
            data.data.forEach {
                list.add(it)
            }
            if (list.isNotEmpty()) {
                polygonOverlay.setData(list)
            }
        }
    }

    override fun onFail(presenter: Any?, msg: String?) {
        showLongToast(msg)
    }

    /**
     * Picks the station nearest the chosen POI's coordinates and tells the user the boarding point
     * has changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicPoiEvent(event: DynamicPoiEvent) {
        loadNearStation(event.poiInfo.getEventLatLng())
        showLongToast("已为您切换至最近乘车点")
    }

    /**
     * Reloads the stations for the same line with the departureTimeUuid from the event. This
     * replaces the markers and picks the station nearest the user again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchUpstreamAndDownstream(event: SwitchUpAndDown) {
        val uuid = requireArguments().getString("lineUuid", "")
        val departureTimeUuid = event.departureTimeUuid
        requestLineStation(
            DynamicConnectionAreaStationRequest(
                "1",
                uuid,
                departureTimeUuid
            )
        )
    }

    /**
     * Picks the station nearest the cached user location again, as is done after the first station
     * load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun currentPosition(event: SwitchCurrentPosition) {
        loadNearStation(UserLocationCache.getLocationLatLng())
    }
    override fun needLocation() = true

    override fun onRequestBegin(presenter: Any?) {}

    override fun onRequestFinish(presenter: Any?) {}
}
