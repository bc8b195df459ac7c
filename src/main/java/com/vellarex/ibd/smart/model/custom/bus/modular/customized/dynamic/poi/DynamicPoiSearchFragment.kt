/*
 * Lets the user pick a place on the custom-line map by name. Stations and dispatch areas arrive as
 * JSON arguments and become one list of PoiInfo, with each area placed at the mean of its points.
 * Each text change rebuilds the result rows from that list. A tap posts DynamicPoiEvent on the
 * default EventBus with the "arg1" tag and closes the page. initChildView must run before
 * initListener and showResult, since it sets the views and places they use.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.poi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.vellarex.customize.bus.http.bean.DispatchArea
import com.vellarex.customize.bus.http.bean.Station
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.bean.PoiInfo
import com.vellarex.ibd.base.model.cache.UserLocationCache
import com.vellarex.ibd.base.model.util.jsonToList
import com.vellarex.ibd.base.model.util.toDoubleSafely
import com.vellarex.ibd.smart.model.custom.bus.R
import org.greenrobot.eventbus.EventBus

/**
 * 定制线路的地点搜索：在地图页传来的站点（"object2"）和调度区域（"object"，取区域中心）里按名称搜索；
 * 选中后以 DynamicPoiEvent 发回发起搜索的地图页（"arg1"），由它换到离该地点最近的站，本页关闭。
 */
class DynamicPoiSearchFragment : BaseFragment() {
    private lateinit var places: List<PoiInfo>
    private lateinit var searchText: EditText
    private lateinit var resultView: LinearLayout

    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater!!.inflate(R.layout.custom_fragment_search, container, false)

    override fun initChildView() {
        searchText = requireView().findViewById(R.id.et_search)
        resultView = requireView().findViewById(R.id.ll_result)
        // A missing or empty argument becomes "[]", so parsing yields an empty list instead of
        // failing.
        val stations = requireArguments().getString("object2").orEmpty().ifEmpty { "[]" }.jsonToList<Station>()
        val areas = requireArguments().getString("object").orEmpty().ifEmpty { "[]" }.jsonToList<DispatchArea>()
        // Stations come first, then areas. Areas with no points are dropped because averaging an
        // empty list gives NaN; points at lat 30.0 and 30.2 give a center of 30.1.
        places = stations.map { poi(it.stationName, it.lat.toDoubleSafely(), it.lng.toDoubleSafely()) } +
            areas.filter { it.areaPoints.isNotEmpty() }.map { area ->
                poi(area.areaName, area.areaPoints.map { it.lat.toDoubleSafely() }.average(), area.areaPoints.map { it.lng.toDoubleSafely() }.average())
            }
        showResult()
    }

    override fun initListener() {
        searchText.doAfterTextChanged { showResult() }
        requireView().findViewById<View>(R.id.tv_cancel).setOnClickListener { finishThis() }
    }

    private fun poi(name: String, lat: Double, lng: Double) =
        PoiInfo(name, name, lat, lng, UserLocationCache.getCityName(), UserLocationCache.getCityCode())

    private fun showResult() {
        resultView.removeAllViews()
        // An empty or blank keyword matches every place, since contains("") is true. Matching is
        // case-sensitive.
        val keyWord = searchText.text.toString().trim()
        places.filter { it.name.contains(keyWord) }.forEach { place ->
            val row = layoutInflater.inflate(R.layout.custom_item_search, resultView, false) as TextView
            row.text = place.name
            row.setOnClickListener {
                // The tag is read at tap time, so a missing "arg1" sends an empty tag.
                EventBus.getDefault().post(DynamicPoiEvent(requireArguments().getString("arg1").orEmpty(), place))
                finishThis()
            }
            resultView.addView(row)
        }
    }
}
