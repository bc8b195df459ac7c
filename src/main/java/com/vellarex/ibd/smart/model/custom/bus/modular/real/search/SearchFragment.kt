/*
 * Builds the search results by hand as rows in one LinearLayout, which showResult clears and
 * refills on every text change and when the nearby-stations request returns. An empty query lists
 * the stored line history and then every line of every nearby station. Otherwise the local
 * keywords containing the query are listed; tapping one searches it as a station when its type is
 * "2" and as a line otherwise. Line search runs in a coroutine through safeRequest, while the
 * nearby and by-station lookups go through request and NetExecute, which onDestroyView cancels.
 * Failures end as long toasts.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.real.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.vellarex.customize.bus.http.bean.LineBasicInfo
import com.vellarex.customize.bus.http.bean.LocationReq
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.bean.SearchLineReq
import com.vellarex.customize.bus.http.bean.StationLine
import com.vellarex.customize.bus.http.bean.StationMap
import com.vellarex.customize.bus.http.config.NetExecute
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.realTimeBusService
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.cache.UserLocationCache
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.dao.KeyWordHelper
import com.vellarex.ibd.smart.model.custom.bus.dao.SearchHistoryDao
import com.vellarex.ibd.smart.model.custom.bus.modular.home.trip.openLineDetailsPage
import io.reactivex.Observable
import kotlinx.coroutines.launch

/**
 * 实时公交搜索：输入时在本地搜索基础库（KeyWordHelper）里匹配线路和站点；没有输入时列出线路搜索历史
 * 和附近站点的线路。选中线路打开线路详情（并记入历史），选中站点列出经过该站的线路。
 */
class SearchFragment : BaseFragment() {
    private val netExecute = NetExecute()
    private lateinit var searchText: EditText
    private lateinit var resultView: LinearLayout
    /**
     * Stays empty until the nearby request succeeds, so rows built from it appear only after that
     * callback.
     */
    private var nearby: List<StationLine> = emptyList()

    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater!!.inflate(R.layout.custom_fragment_search, container, false)

    override fun initChildView() {
        searchText = requireView().findViewById(R.id.et_search)
        resultView = requireView().findViewById(R.id.ll_result)
        val location = UserLocationCache.getLocationLatLng()
        request(realTimeBusService.nearbyPage(LocationReq(location.latitude.toString(), location.longitude.toString()))) {
            nearby = it
            showResult()
        }
        // Shows the history at once instead of waiting for the nearby request.
        showResult()
    }

    override fun initListener() {
        searchText.doAfterTextChanged { showResult() }
        requireView().findViewById<View>(R.id.tv_cancel).setOnClickListener { finishThis() }
    }

    private fun showResult() {
        resultView.removeAllViews()
        // Trimmed, so a query of only spaces counts as empty.
        val keyWord = searchText.text.toString().trim()
        if (keyWord.isEmpty()) {
            SearchHistoryDao.getHistory().forEach { name -> addRow("历史  $name") { searchLine(name) } }
            nearby.forEach { station ->
                station.lineList.forEach { line -> addRow("${station.stationName}  ${line.lineName}  ${station.distance}米") { openLine(line) } }
            }
        } else {
            // Case-sensitive substring match: the query 12 matches both 12 and 112.
            KeyWordHelper.getKeyWords().filter { it.keyWord.contains(keyWord) }.forEach { word ->
                addRow(word.keyWord) { if (word.type == "2") searchStation(word.keyWord) else searchLine(word.keyWord) }
            }
        }
    }

    private fun addRow(text: String, onClick: () -> Unit) {
        // The item layout's root must be a TextView for this cast. attachToRoot is false because
        // addView attaches the row below.
        val row = layoutInflater.inflate(R.layout.custom_item_search, resultView, false) as TextView
        row.text = text
        row.setOnClickListener { onClick() }
        resultView.addView(row)
    }

    private fun searchLine(lineName: String) {
        // Stored before the request, so the name enters history even when the search fails.
        SearchHistoryDao.addHistory(lineName)
        lifecycleScope.launch {
            val result = safeRequest { realTimeBusService.searchLineV2(SearchLineReq(lineName)) }
            val line = result.data
            if (result.isSuccessful && line != null) openLine(line) else showLongToast(result.message)
        }
    }

    private fun searchStation(stationName: String) {
        request(realTimeBusService.stationNameLine(StationMap(stationName = stationName))) { lines ->
            resultView.removeAllViews()
            lines.forEach { line -> addRow("$stationName  ${line.lineName}") { openLine(line) } }
        }
    }

    private fun openLine(line: LineBasicInfo) = requireContext().openLineDetailsPage(line)

    /**
     * Unwraps ResultBean for NetExecute calls. Only non-null data from a successful result reaches
     * onData, and both transport errors and unsuccessful results become toasts.
     */
    private fun <T : Any> request(observable: Observable<ResultBean<T>>, onData: (T) -> Unit) {
        netExecute.execute(observable, object : NetExecute.Callback<ResultBean<T>>() {
            override fun onStart() {}
            override fun onFinish() {}
            override fun onError(e: String) = showLongToast(e)
            override fun onSuccess(data: ResultBean<T>) {
                val value = data.data
                if (data.isSuccessful && value != null) onData(value) else showLongToast(data.message)
            }
        })
    }

    override fun onDestroyView() {
        // Cancels the calls started through request before the view goes away, because their
        // callbacks write into resultView.
        netExecute.cancel()
        super.onDestroyView()
    }
}
