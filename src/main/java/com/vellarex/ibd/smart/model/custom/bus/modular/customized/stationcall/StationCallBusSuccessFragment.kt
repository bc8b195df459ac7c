/*
 * Shows the outcome screen after a bus is called at a station. It reads the call context from the
 * fragment arguments, renders the line and station, and shows the passed-in ETA text in the strip.
 * Then, if a line code and line-station id were supplied, it polls the real-time position API
 * every ten seconds. Each poll turns the first returned bus into a summary through etaSummaryOf
 * and shows it with renderStrip. Every exit (both buttons and the back key) goes through
 * finishThis, which also posts CloseStationCallBusPage, and onDestroy cancels the polling job.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.customized.stationcall

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.vellarex.customize.bus.http.bean.BusPosition
import com.vellarex.customize.bus.http.bean.LineBasicInfo
import com.vellarex.customize.bus.http.bean.LineStationBusPositionReq
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.realTimeBusService
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.base.launchPolling
import com.vellarex.ibd.base.model.util.toIntSafely
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.databinding.CustomFragmentStationCallBusSuccessBinding
import com.vellarex.ibd.smart.model.custom.bus.modular.home.trip.openLineDetailsPage
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus

/**
 * 叫车成功页。
 *
 * 显示线路、上车站，以及到站感知 strip：先用传入的 ETA 摘要，
 * 之后定时轮询真实位置接口（带 lineStationId）刷新。
 *
 * 「查看实时公交」跳线路详情页；「返回首页」结束当前页。
 */
class StationCallBusSuccessFragment : BaseFragment() {

    /**
     * Argument keys the caller must fill. Every value is read with getString, except
     * KEY_ETA_IS_NUMS, which is read with getBoolean.
     */
    companion object {
        /* 叫车上下文 arguments Key */
        const val KEY_LINE_NAME = "key_line_name"
        const val KEY_STATION_NAME = "key_station_name"
        const val KEY_DIRECTION_LABEL = "key_direction_label"
        const val KEY_LINE_CODE = "key_line_code"
        const val KEY_BUSINESS_TYPE = "key_business_type"
        const val KEY_DIRECTION_TYPE = "key_direction_type"
        const val KEY_LINE_STATION_ID = "key_line_station_id"
        const val KEY_STATION_SEQ = "key_station_seq"
        /** 传入的到站 ETA 摘要，strip 初始显示 */
        const val KEY_ETA_SUMMARY = "key_eta_summary"
        /**
         * When it is missing, or arguments are null, the initial strip text is shown as is,
         * without the "最近车辆约 … 后到站" wrapper.
         */
        const val KEY_ETA_IS_NUMS = "key_eta_is_nums"

        /** 跳详情页时 LineBasicInfo 的线路类型 */
        private const val LINE_TYPE_MAIN = "1"

        /** strip 轮询间隔 */
        private const val POLL_INTERVAL_MS = 10_000L
    }

    /**
     * Assigned in initRootView; renderStrip uses it from the polling loop, so polling must start
     * only after inflation, as initChildView does.
     */
    private lateinit var binding: CustomFragmentStationCallBusSuccessBinding

    /** 轮询 Job，页面销毁即取消 */
    private var pollJob: Job? = null

    /** 叫车上下文 —— strip 轮询参数 */
    private var lineCode: String = ""
    private var businessType: String = ""
    private var directionType: String = ""
    /** strip 轮询接口入参 */
    private var lineStationId: String = ""
    /** 上车站序号，用于计算与车辆的站序差 */
    private var stationSeq: String = ""

    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the base class attaches the returned root itself.
        binding = CustomFragmentStationCallBusSuccessBinding.inflate(inflater!!, container, false)
        return binding.root
    }

    override fun initChildView() {
        super.initChildView()
        /* 隐藏返回键 */
        requireActivity().findViewById<Toolbar>(R.id.toolbar)?.navigationIcon = null

        /* ---------- 取参 ---------- */
        val lineName = arguments?.getString(KEY_LINE_NAME).orEmpty()
        val direction = arguments?.getString(KEY_DIRECTION_LABEL).orEmpty()
        // For example, line "K1" with direction "X" shows "K1 · X"; with no direction label it
        // shows just "K1".
        binding.tvLineDirection.text = if (direction.isEmpty()) lineName else "$lineName · $direction"

        binding.tvStationName.text = arguments?.getString(KEY_STATION_NAME).orEmpty()

        // Kept in fields because startPolling and etaSummaryOf read them later; missing arguments
        // become empty strings, and that disables polling.
        lineCode = arguments?.getString(KEY_LINE_CODE).orEmpty()
        businessType = arguments?.getString(KEY_BUSINESS_TYPE).orEmpty()
        directionType = arguments?.getString(KEY_DIRECTION_TYPE).orEmpty()
        lineStationId = arguments?.getString(KEY_LINE_STATION_ID).orEmpty()
        stationSeq = arguments?.getString(KEY_STATION_SEQ).orEmpty()

        /* ---------- strip 初值（传入的 ETA 摘要）---------- */
        val initSummary = arguments?.getString(KEY_ETA_SUMMARY).orEmpty()
        // Renders before any network result, so the caller's summary is visible at once; an empty
        // summary keeps the strip hidden.
        renderStrip(initSummary, arguments?.getBoolean(KEY_ETA_IS_NUMS) ?: false)

        // Must run after the fields above are set, because it checks them.
        startPolling()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loop so it no longer requests data or writes to the binding after the page is
        // gone.
        pollJob?.cancel()
    }

    /**
     * 启动到站感知 strip 轮询：取真实位置接口返回的最近一辆车计算 ETA 摘要。
     * 缺少 lineCode 或 lineStationId 时不轮询。
     */
    private fun startPolling() {
        // With either value empty, pollJob stays null and the strip keeps its initial text.
        if (lineCode.isEmpty()) return
        if (lineStationId.isEmpty()) return
        pollJob = launchPolling {
            // Runs until the job is cancelled; delay is the suspension point where cancellation
            // takes effect.
            while (isActive) {
                val resp = safeRequest {
                    realTimeBusService.getLineStationBusInfoV2(
                        listOf(
                            LineStationBusPositionReq(
                                businessType, directionType, lineCode, lineStationId, "1",
                            ),
                        ),
                    )
                }
                // A failed request or empty lists leave the strip unchanged until the next
                // attempt.
                if (resp.isSuccessful()) {
                    resp.data?.firstOrNull()?.busPosition?.firstOrNull()
                        ?.let { etaSummaryOf(it) }
                        ?.let { renderStrip(it.first, it.second) }
                }
                // The wait follows each attempt, successful or not, so the ten seconds count from
                // when the response arrives.
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    /**
     * 车辆位置 → 到站 ETA 摘要，second 表示是否为"分钟 · 距离"口径。
     * 1) status=2 时站序差大于 1 则减 1
     * 2) status=0 → 下一班次发车时间；status 3/4/5 → statusMsg
     * 3) 站序差 <1 → 已到站；站序差为 1 且 status=2 且 distance ≤300 或 runTime ≤60 → 即将到站
     * 4) runTime <60 → 秒；否则分钟 + 距离
     */
    private fun etaSummaryOf(bus: BusPosition): Pair<String, Boolean> {
        val distanceM = bus.distance.toIntSafely()
        val runSec = bus.runTime.toIntSafely()
        // For example, boarding station seq 8 and bus seq 5 give 3; with status "2" it becomes 2.
        var stationDiff = stationSeq.toIntSafely() - bus.seq.toIntSafely()
        if (bus.status == "2" && stationDiff > 1) stationDiff -= 1
        // For example, status "1", diff 2, runTime 150 and distance 1200 give "2 分钟 · 1.2 公里" with
        // true. This is rendered as "最近车辆约 2 分钟 · 1.2 公里 后到站".
        return when (bus.status) {
            "0" -> "下一班次 预计 ${bus.departureTime} 发车" to false
            "3", "4", "5" -> bus.statusMsg to false
            else -> when {
                // Zero or negative means the bus is at or past the boarding station's sequence.
                stationDiff < 1 -> "已到站" to false
                // Applies only to status "2" exactly one station away; for example, distance 250
                // qualifies even if runTime is 90.
                stationDiff == 1 && bus.status == "2" &&
                    (distanceM <= 300 || runSec <= 60) -> "即将到站" to false
                // For example, runTime 45 gives "45秒后到站", shown without the wrapper.
                runSec < 60 -> "${runSec}秒后到站" to false
                else -> "${runSec / 60} 分钟 · ${formatDistance(distanceM).let { (n, u) -> "$n $u" }}" to true
            }
        }
    }

    /** strip 渲染 —— 空则隐藏；isNums 时套上"最近车辆约 … 后到站"，否则原样显示 */
    private fun renderStrip(summary: String, isNums: Boolean) {
        // Covers an empty initial summary and an empty statusMsg from status 3, 4 or 5.
        if (summary.isEmpty()) {
            binding.llEtaStrip.visibility = View.GONE
            return
        }
        binding.llEtaStrip.visibility = View.VISIBLE
        binding.tvEtaSummary.text =
            if (isNums) "最近车辆约 $summary 后到站" else summary
    }

    /** 距离（米）→ 人读口径：<1000 用"米"，≥1000 用"公里" */
    private fun formatDistance(meters: Int): Pair<String, String> = when {
        // For example, 1234 m formats as "1.2"; Locale.CHINA fixes the decimal separator. 999 m
        // stays "999" with "米".
        meters >= 1000 -> String.format(Locale.CHINA, "%.1f", meters / 1000.0) to "公里"
        else -> meters.toString() to "米"
    }

    override fun initListener() {
        super.initListener()
        /* 查看实时公交：跳线路详情页，点后自身销毁。 */
        binding.tvViewRealbus.setOnClickListener {
            openRealBusDetails()
        }
        /* 返回首页：结束当前页。 */
        binding.tvBackHome.setOnClickListener {
            finishThis()
        }
    }

    /**
     * 用叫车上下文构造 LineBasicInfo 跳线路详情页，随后结束当前页。
     */
    private fun openRealBusDetails() {
        // Re-reads the arguments instead of the fields. The direction type keeps a null when it is
        // absent, while the others default to empty.
        val bt = arguments?.getString(KEY_BUSINESS_TYPE) ?: ""
        val dt = arguments?.getString(KEY_DIRECTION_TYPE)
        val lc = arguments?.getString(KEY_LINE_CODE) ?: ""
        val ln = arguments?.getString(KEY_LINE_NAME) ?: ""
        val stSeq = arguments?.getString(KEY_STATION_SEQ) ?: ""
        val stName = arguments?.getString(KEY_STATION_NAME) ?: ""
        // Positional constructor. Only business type, direction, line code, line name,
        // LINE_TYPE_MAIN, station seq and station name carry values; every other slot is empty.
        val lineItem = LineBasicInfo(
            "",
            bt,
            dt,
            "",
            "",
            "",
            "",
            "",
            "",
            lc,
            ln,
            "",
            "",
            "",
            LINE_TYPE_MAIN,
            stSeq,
            stName,
            "",
            "",
        )
        requireContext().openLineDetailsPage(lineItem)
        // Ends this page after starting the details page, which sends the close event as well.
        finishThis()
    }

    override fun finishThis() {
        // The event lets the station-call page that opened this one close too, so returning does
        // not land back on it.
        super.finishThis()
        /* 通知关闭叫车页面 */
        EventBus.getDefault().post(CloseStationCallBusPage(true))
    }

    /** 系统返回键：结束当前页 */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so leaving also posts the close event; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishThis()
            return true
        }
        return false
    }
}
