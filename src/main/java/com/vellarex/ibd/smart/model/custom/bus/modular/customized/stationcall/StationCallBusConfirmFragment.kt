/*
 * Shows a wait-for-bus confirmation page for a scanned lineStationId. It resolves that id to line
 * and station info once, renders it, then polls real-time bus positions every 10 seconds to show
 * an arrival estimate. Submitting calls callBusByScan, stores the call time per station and
 * direction for a 60-second cooldown, and opens the success fragment with the info and latest
 * estimate. lineInfo stays null until the first lookup succeeds, so the button does nothing before
 * then; onDestroy cancels polling and drops the EventBus registration made in onCreate.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.customized.stationcall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.vellarex.customize.bus.http.bean.BusPosition
import com.vellarex.customize.bus.http.bean.LineStationBusPositionReq
import com.vellarex.customize.bus.http.bean.LineStationNameBean
import com.vellarex.customize.bus.http.bean.LineStationNameReq
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.realTimeBusService
import com.vellarex.ibd.base.domain.request.CallBusByScanReq
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.base.launchPolling
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.ibd.base.model.util.getKVLong
import com.vellarex.ibd.base.model.util.openFragment
import com.vellarex.ibd.base.model.util.putKVLong
import com.vellarex.ibd.base.model.util.toIntSafely
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.databinding.CustomFragmentStationCallBusConfirmBinding
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * 扫码候车确认页：展示线路 / 方向 / 站点信息与实时到站信息，点击按钮调 callBusByScan 登记候车。
 */
class StationCallBusConfirmFragment : BaseFragment(), AndroidExtensions by AndroidExtensionsImpl() {

    companion object {
        /**
         * Prefix only; lastCallTimeKey appends lineStationId and directionType, so the cooldown is
         * kept separately per station and direction.
         */
        private const val KEY_LAST_CALL_TIME = "station_call_bus_last_time_"
        /** 两次呼叫的最小间隔：60s */
        private const val CALL_INTERVAL_MS = 60_000L
        /** 轮询间隔：10s */
        private const val POLL_INTERVAL_MS = 10_000L
        /** 固定轨道进度比例：75% */
        private const val TRACK_RATIO = 0.75f

        /** 接口固定传入的线路类型 "1" */
        private const val LINE_TYPE_MAIN = "1"
    }

    /**
     * Assigned in initRootView; views must not be touched before that.
     */
    internal lateinit var binding: CustomFragmentStationCallBusConfirmBinding

    /**
     * Null until loadLineInfo succeeds; submitCallBus returns early while it is null.
     */
    private var lineInfo: LineStationNameBean? = null
    /**
     * Set by startPolling and cancelled in onDestroy.
     */
    private var pollJob: Job? = null
    /**
     * Blocks a second submission while a request is in flight; it is reset only on failure, so
     * after a success it stays true.
     */
    internal var submitting = false

    /** 二维码 lineStationId：页面生命周期内保持不变，轮询与下单共用同一份入参 */
    internal var lineStationId: String = ""

    /** 上一次拿到的到站摘要文案（如"2 分钟 · 1.2 公里"），下单成功后传给结果页 */
    private var lastEtaSummary: String = ""

    /** 上一次到站状态是否是数字态：true=显示"分钟数字 + 距离"，false=纯文字状态 */
    private var lastEtaIsNums: Boolean = false

    override fun initRootView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CustomFragmentStationCallBusConfirmBinding.inflate(inflater!!, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCloseStationCallBusPage to receive events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        pollJob?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun initChildView() {
        super.initChildView()
        val title = "扫码候车"
        requireActivity().findViewById<Toolbar?>(R.id.toolbar)?.title = title
        // A missing argument becomes an empty string, which the next check treats as an invalid
        // code and closes the page before any network call.
        lineStationId = arguments?.getString("lineStationId").orEmpty()
        if (lineStationId.isEmpty()) {
            showLongToast("二维码信息无效")
            finishThis()
            return
        }
        loadLineInfo()
        bindTrack()
    }

    override fun initListener() {
        super.initListener()
        binding.tvConfirmCall.setOnClickListener { submitCallBus() }
    }

    /**
     * 首次拉取：由 lineStationId 反查线路站点信息并渲染信息区，仅执行一次。
     */
    private fun loadLineInfo() {
        // Any failure here toasts and closes the page, so polling only starts with valid info.
        lifecycleScope.launch {
            val nameResp = safeRequest {
                realTimeBusService.getLineNameByLineStationId(LineStationNameReq(lineStationId))
            }
            if (!nameResp.isSuccessful) {
                showLongToast(nameResp.message)
                finishThis()
                return@launch
            }
            val info = nameResp.data
            // An empty lineCode is treated the same as missing data, since polling needs it.
            if (info == null || info.lineCode.isEmpty()) {
                showLongToast("二维码信息无效")
                finishThis()
                return@launch
            }
            lineInfo = info
            bindInfoCard(info)
            // 拿到站点信息后定时拉取实时车辆信息
            startPolling(info)
        }
    }

    // ============ 信息区渲染 ============

    /** 渲染路线 / 方向 / 站名；方向空则隐藏 */
    private fun bindInfoCard(info: LineStationNameBean) {
        binding.tvLineValue.text = info.lineName
        // Only 1 and 2 map to a label; any other value gives null and hides the direction row.
        val dirText = directionText(info.directionType.toIntSafely())
        binding.tvDirectionValue.visibility = if (dirText == null) View.GONE else View.VISIBLE
        binding.tvDirectionValue.text = dirText.orEmpty()
        binding.tvStationValue.text = info.stationName
    }

    /**
     * 到站信息区：每 10 秒调用 realTimeBusService.getLineStationBusInfoV2，取首辆车渲染到站预估。
     */
    private fun startPolling(info: LineStationNameBean) {
        // Each round rebuilds the request from the same info and lineStationId. A failed response
        // or empty list leaves the previous estimate on screen.
        pollJob = launchPolling {
            while (isActive) {
                val body = listOf(
                    LineStationBusPositionReq(
                        businessType = info.businessType,
                        directionType = info.directionType,
                        lineCode = info.lineCode,
                        lineStationId = lineStationId,
                        lineType = LINE_TYPE_MAIN
                    )
                )
                val resp = safeRequest { realTimeBusService.getLineStationBusInfoV2(body) }
                if (resp.isSuccessful) {
                    resp.data?.firstOrNull()?.busPosition?.firstOrNull()?.let { car -> bindEta(car, info) }
                }
                // The wait follows the request, so one round takes the request time plus 10
                // seconds.
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    /**
     * 根据单车 busPosition 渲染到站提示：数值类态显示"分钟 + 距离"，
     * 文字类态（已到站/即将到站/N 秒后到站/未发车等）只显示一行状态。
     */
    internal fun bindEta(bus: BusPosition, info: LineStationNameBean) {
        // 剩余站数
        val stationSeq = info.stationSeq.toIntSafely()
        val seq = bus.seq.toIntSafely()
        val distanceMeters = bus.distance.toIntSafely()
        val runTime = bus.runTime.toIntSafely()
        // Target station seq minus the bus's seq. Example: station 8, bus at 5 with status "2"
        // gives 3, then the adjustment below makes it 2.
        var remainStations = stationSeq - seq
        // 运行中（status=2）且站点差大于 1 时，站点差按减 1 处理
        if (bus.status == "2" && remainStations > 1) {
            remainStations -= 1
        }

        when {
            // Order matters: statuses 0 and 3/4/5 win over any station count. Example: remain 1,
            // status "2", 250 m gives "即将到站"; runTime 45 gives "45秒后到站"; runTime 150 and 1234 m
            // gives 2 minutes and 1.2 公里.
            bus.status == "0" -> {
                showEtaStatus("下一班次 预计 ${bus.departureTime} 发车")
            }
            bus.status == "3" || bus.status == "4" || bus.status == "5" -> {
                showEtaStatus(bus.statusMsg)
            }
            remainStations < 1 -> {
                showEtaStatus("已到站")
            }
            remainStations == 1 && bus.status == "2" && (distanceMeters <= 300 || runTime <= 60) -> {
                showEtaStatus("即将到站")
            }
            runTime < 60 -> {
                showEtaStatus("${runTime}秒后到站")
            }
            else -> {
                // 数字态：展示分钟数与距离
                val mins = runTime / 60
                val (numStr, unitStr) = formatDistance(distanceMeters)
                binding.llEtaNums.visibility = View.VISIBLE
                binding.tvEtaStatus.visibility = View.GONE
                binding.tvEtaMinutes.text = mins.toString()
                binding.tvEtaDistance.text = numStr
                binding.tvEtaDistanceUnit.text = unitStr
                lastEtaSummary = "$mins 分钟 · $numStr $unitStr"
                lastEtaIsNums = true
            }
        }

        // “剩余 N 站”与状态文本独立展示：有站点差才显示
        binding.tvRemainStations.text = if (remainStations > 0) "剩余 $remainStations 站" else ""
    }

    /** 状态文本态：隐藏数字区，纯文字显示；同步更新 [lastEtaSummary]/[lastEtaIsNums] 供跳转页用。 */
    private fun showEtaStatus(text: String?) {
        binding.llEtaNums.visibility = View.GONE
        binding.tvEtaStatus.visibility = View.VISIBLE
        binding.tvEtaStatus.text = text
        // A null status text is stored as an empty summary.
        lastEtaSummary = text.orEmpty()
        lastEtaIsNums = false
    }

    /**
     * 轨道：trackFill 宽度 = TRACK_RATIO × flTrack 宽度，ivTrackBus 平移到填充末端。
     */
    private fun bindTrack() {
        // Posting defers until after layout so the width is measured; if it is still 0 the track
        // stays unfilled. Example: width 400 gives a 300 px fill, and a 40 px icon gets
        // translationX 280.
        binding.flTrack.post {
            val w = binding.flTrack.width
            if (w <= 0) return@post
            val fill = w * TRACK_RATIO
            val fillPx = fill.toInt()
            binding.trackFill.layoutParams = binding.trackFill.layoutParams.apply { width = fillPx }
            // 小车图标中心对齐填充末端
            binding.ivTrackBus.translationX = fill - binding.ivTrackBus.width / 2f
        }
    }

    /** < 1000m 整数"米"；≥ 1000m 一位小数"公里"。 */
    private fun formatDistance(meters: Int): Pair<String, String> =
        if (meters >= 1000) {
            // Locale.CHINA keeps a dot as the decimal separator; 1234 m gives "1.2", while 999 m
            // stays "999" 米.
            String.format(Locale.CHINA, "%.1f", meters / 1000.0) to "公里"
        } else {
            meters.toString() to "米"
        }

    // ============ 提交跳转成功页 ============

    private fun submitCallBus() {
        val info = lineInfo ?: return
        if (submitting) return
        // Example: a call 20.5 s ago leaves 39500 ms, shown as (39500+999)/1000 = 40 s. With no
        // stored time the default 0 makes the result negative, so the call proceeds.
        val cooldown = remainCooldown(info)
        if (cooldown > 0) {
            showLongToast("你已呼叫，请${(cooldown + 999) / 1000}秒后再试")
            return
        }
        // Flag and button are changed before launching so taps during the request are dropped.
        submitting = true
        binding.tvConfirmCall.isEnabled = false
        binding.tvConfirmCall.text = "候车中..."
        lifecycleScope.launch {
            val req = CallBusByScanReq(
                businessType = info.businessType.toIntSafely(),
                directionType = info.directionType.toIntSafely(),
                lineCode = info.lineCode,
                lineStationId = lineStationId
            )
            val scanResp = safeRequest { realTimeBusService.callBusByScan(req) }
            if (scanResp.isSuccessful) {
                // Stored only on success, so a failed call does not start the cooldown.
                lastCallTimeKey(info).putKVLong(System.currentTimeMillis())
                val context = requireContext()
                val bundle = successBundle(info)
                // 轻量防抖
                if (!BtnClickUtils.isFastDoubleClick()) {
                    openFragment(context, StationCallBusSuccessFragment::class.java.name, "候车登记", bundle)
                }
            } else {
                // 下单失败：恢复按钮可点击，展示后端错误文案
                submitting = false
                binding.tvConfirmCall.isEnabled = true
                binding.tvConfirmCall.text = "确认候车"
                showLongToast(scanResp.message)
            }
        }
    }

    /** 跳转成功页 Bundle：线路站点信息 + 站点参数 + 轮询得到的到站摘要 */
    internal fun successBundle(info: LineStationNameBean) = Bundle().apply {
        putString("key_line_name", info.lineName)
        // An unknown direction is passed as an empty string.
        putString("key_direction_label", directionText(info.directionType.toIntSafely()) ?: "")
        putString("key_station_name", info.stationName)
        putString("key_eta_summary", lastEtaSummary)
        putBoolean("key_eta_is_nums", lastEtaIsNums)
        putString("key_line_station_id", lineStationId)
        putString("key_line_code", info.lineCode)
        putString("key_business_type", info.businessType)
        putString("key_direction_type", info.directionType)
        putString("key_station_seq", info.stationSeq)
    }

    /** 距离下次可呼叫的剩余毫秒数（防重复呼叫） */
    private fun remainCooldown(info: LineStationNameBean): Long {
        val lastTime = lastCallTimeKey(info).getKVLong(0L)
        return CALL_INTERVAL_MS - (System.currentTimeMillis() - lastTime)
    }

    /**
     * Example: lineStationId "A1" and directionType "2" give "station_call_bus_last_time_A1_2".
     */
    internal fun lastCallTimeKey(info: LineStationNameBean): String = "$KEY_LAST_CALL_TIME${lineStationId}_${info.directionType}"

    /**
     * 收到关闭候车页事件时关闭当前 Fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseStationCallBusPage(event: CloseStationCallBusPage) {
        // Events with isClose false are ignored.
        if (event.isClose) finishThis()
    }

    private fun directionText(directionType: Int): String? = when (directionType) {
        1 -> "上行"
        2 -> "下行"
        else -> null
    }

}
