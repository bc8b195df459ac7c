/*
 * Shows one real-time bus line on a map, using the line JSON from the arguments. initRootView
 * inflates the layout and gives the map view onCreate first. initChildView then parses the line
 * and binds the user location and the station listener. It also loads the line details once behind
 * a progress dialog and starts polling. showLine draws the line and picks a current station, and
 * onStationChanged writes that station's name into the label, as it also does for stations the map
 * view reports later. Map lifecycle calls are forwarded, and the pending request is cancelled
 * along with the view.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.real.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vellarex.customize.bus.http.bean.BusStation
import com.vellarex.customize.bus.http.bean.LineBasicInfo
import com.vellarex.customize.bus.http.bean.LineBasicInfoReq
import com.vellarex.customize.bus.http.bean.LineDetailsInfoBean
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.bean.getLatLng
import com.vellarex.customize.bus.http.config.NetExecute
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.realTimeBusService
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.base.launchPolling
import com.vellarex.ibd.base.model.cache.UserLocationCache
import com.vellarex.ibd.base.model.util.GpsUtils
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map.LineInfoMapView

/**
 * 实时公交线路详情：地图上画出线路、站点和当前站（传入的站，没有时为离用户最近的站），
 * 车辆位置每 6 秒刷新一次。
 */
class LineDetailsFragment : BaseFragment(), StationChangedListener {

    companion object {
        /** 线路（LineBasicInfo 的 JSON） */
        const val KEY_LINE_INFO = "key_line_info"
    }

    private lateinit var lineInfo: LineBasicInfo
    private lateinit var mapView: LineInfoMapView
    private val netExecute = NetExecute()

    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater!!.inflate(R.layout.custom_fragment_real_bus_line_details, container, false)
        mapView = view.findViewById(R.id.line_map_view)
        // AMap's MapView needs onCreate with the saved state before any other map call, so it runs
        // right after inflation.
        mapView.onCreate(savedInstanceState)
        return view
    }

    override fun initChildView() {
        // requireArguments throws when the fragment has no arguments; the JSON must decode to a
        // LineBasicInfo before request() or the title can use it.
        lineInfo = BaseModelApplication.getGson().fromJson(requireArguments().getString(KEY_LINE_INFO), LineBasicInfo::class.java)
        requireView().findViewById<TextView>(R.id.tv_line_name).text = lineInfo.lineName
        mapView.bindMyLocation(viewLifecycleOwner)
        mapView.setStationChangedListener(this)
        netExecute.execute(realTimeBusService.getLineDetailsInfo(request()), object : NetExecute.Callback<ResultBean<LineDetailsInfoBean>>() {
            override fun onStart() = buildDialog()

            override fun onFinish() = closedDialog()

            override fun onError(e: String) {
                closedDialog()
                showLongToast(e)
            }

            override fun onSuccess(data: ResultBean<LineDetailsInfoBean>) {
                val info = data.data
                // A failed result or null data only toasts the message, and the map and
                // current-station label stay as they were.
                if (data.isSuccessful && info != null) showLine(info) else showLongToast(data.message)
            }
        })
        // Polling starts alongside the line request rather than after it, so it does not wait for
        // the line to be drawn.
        launchPolling { pollBusPositions(this@LineDetailsFragment) }
    }

    private fun showLine(info: LineDetailsInfoBean) {
        mapView.setLineDetailsInfo(info)
        val stations = info.lineStationList.orEmpty()
        val location = UserLocationCache.getLocationLatLng()
        // A station matching the passed stationSeq wins even if another station is nearer.
        // Otherwise the station closest to the cached user location is taken, and an empty list
        // gives null, so nothing is labelled.
        val current = stations.firstOrNull { it.seq == lineInfo.stationSeq } ?: stations.minByOrNull {
            GpsUtils.getDistance(location.latitude, location.longitude, it.getLatLng().latitude, it.getLatLng().longitude)
        }
        mapView.setCurrentStation(current)
        current?.let { onStationChanged(it) }
    }

    override fun onStationChanged(station: BusStation) {
        // requireView throws once the view is gone, so this must only be called while the view
        // exists.
        requireView().findViewById<TextView>(R.id.tv_current_station).text = "当前站：${station.stationName}"
    }

    /** 取一次车辆位置并刷新地图；失败时保留上次的位置 */
    suspend fun loadBusPosition() {
        val result = safeRequest { realTimeBusService.getBusPosition(request()) }
        // A success without data passes an empty list to the map.
        if (result.isSuccessful) mapView.setBusPosition(result.data.orEmpty())
    }

    /**
     * A null directionType is sent as an empty string, and the same request feeds both the details
     * call and the position call.
     */
    private fun request() =
        LineBasicInfoReq(lineInfo.lineCode, lineInfo.directionType.orEmpty(), lineInfo.businessType, lineInfo.lineType)

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroyView() {
        // The request is cancelled and the map is torn down before the fragment's own view
        // teardown.
        netExecute.cancel()
        mapView.onDestroyView()
        super.onDestroyView()
    }
}
