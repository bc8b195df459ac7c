/*
 * Robolectric tests for calling a bus from a scanned stop. Opening the confirm page with a
 * lineStationId shows the line, direction, stop and live ETA. Confirming registers the caller with
 * RealBusEndpoints and starts the success page. A repeat call within 60 s is refused, first from a
 * timestamp saved on the phone, and without it by Backend. Before each test, reset zeroes that
 * timestamp for stop 101-1-3 in direction 1 and resets RealBusEndpoints, so every test starts with
 * no earlier call on record.
 */
package com.vellarex.ibd.smart.model.custom.bus

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.vellarex.customize.bus.http.bean.LineBasicInfo
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.base.model.util.putKVLong
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.stationcall.StationCallBusConfirmFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.stationcall.StationCallBusSuccessFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.real.details.LineDetailsFragment
import com.vellarex.stub.backend.BackendStandIn
import com.vellarex.stub.backend.RealBusEndpoints
import com.vellarex.test.Backend
import com.vellarex.test.resetClicks
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StationCallBusTest {

    @Before
    fun reset() {
        Backend.start()
        RealBusEndpoints.reset()
        PrivacyConsentManager.agree()
        resetClicks()
        "station_call_bus_last_time_101-1-3_1".putKVLong(0L)
    }

    /**
     * The confirm page takes its stop only from the lineStationId argument.
     */
    private fun confirmPage(lineStationId: String) =
        SmartPages.open(StationCallBusConfirmFragment::class.java.name, Bundle().apply { putString("lineStationId", lineStationId) })

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun scannedStopShowsItsLineAndLiveEtaThenRegistersOnceWithin60Seconds() {
        val confirm = confirmPage("101-1-3")
        val root = confirm.window.decorView
        // The ETA is filled last, after live bus data, so once it shows, the line fields are set
        // too.
        Backend.awaitMain { text(root, R.id.tv_eta_minutes).isNotEmpty() }
        assertEquals("101路", text(root, R.id.tv_line_value))
        assertEquals("上行", text(root, R.id.tv_direction_value))
        assertEquals("市政府", text(root, R.id.tv_station_value))
        // The nearest bus coming is 903 m (113 s at 8 m/s) before the stop, one stop away once running.
        assertEquals("1", text(root, R.id.tv_eta_minutes))
        assertEquals("903", text(root, R.id.tv_eta_distance))
        assertEquals("米", text(root, R.id.tv_eta_distance_unit))
        assertEquals("剩余 1 站", text(root, R.id.tv_remain_stations))

        root.findViewById<View>(R.id.tv_confirm_call).performClick()
        // The success page starts only after the call request completes, hence the wait.
        Backend.awaitMain { shadowOf(confirm).peekNextStartedActivity() != null }
        val success = shadowOf(confirm).nextStartedActivity
        assertEquals(StationCallBusSuccessFragment::class.java.name, success.getStringExtra("className"))
        assertEquals("1 分钟 · 903 米", success.getStringExtra(StationCallBusSuccessFragment.KEY_ETA_SUMMARY))
        assertEquals("101-1-3", success.getStringExtra(StationCallBusSuccessFragment.KEY_LINE_STATION_ID))
        // The stop now has one waiting passenger.
        assertEquals(1, RealBusEndpoints.waiting["101-1-3"])

        // A second scan of the same stop within 60 s is refused on the phone, before any request.
        val again = confirmPage("101-1-3")
        // Waits until the line info has loaded, since the click is only meaningful after that.
        Backend.awaitMain { text(again.window.decorView, R.id.tv_line_value).isNotEmpty() }
        // Request count before the second click, to prove the phone refuses the call without
        // contacting Backend.
        val calls = BackendStandIn.received.count { it.endsWith("callBusByScan") }
        again.window.decorView.findViewById<View>(R.id.tv_confirm_call).performClick()
        // The phone-side refusal toast starts with one form of the second-person pronoun; the one
        // Backend triggers starts with another, which lets the test tell the two refusals apart.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("你已呼叫，请"))
        assertEquals(calls, BackendStandIn.received.count { it.endsWith("callBusByScan") })
        assertNull(shadowOf(again).peekNextStartedActivity())

        // Without the phone's record the stand-in refuses it too, and the button can be tried again.
        "station_call_bus_last_time_101-1-3_1".putKVLong(0L)
        // With the saved timestamp cleared, only Backend can refuse the call now.
        again.window.decorView.findViewById<View>(R.id.tv_confirm_call).performClick()
        // Waits for the request and for the button to get its original text back, which shows it
        // can be tapped again.
        Backend.awaitMain { BackendStandIn.received.count { it.endsWith("callBusByScan") } > calls && text(again.window.decorView, R.id.tv_confirm_call) == "确认候车" }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您已呼叫，请"))
        // The refused call did not add a second waiting passenger.
        assertEquals(1, RealBusEndpoints.waiting["101-1-3"])
        assertNull(shadowOf(again).peekNextStartedActivity())
    }

    @Test
    fun unknownStationCodeClosesTheConfirmPage() {
        // A code RealBusEndpoints does not know makes the page finish with an invalid-QR toast.
        val confirm = confirmPage("999-1-1")
        Backend.awaitMain { confirm.isFinishing }
        assertEquals("二维码信息无效", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun successPageShowsEtaStripAndViewRealTimeBusOpensLineDetailsClosingBothPages() {
        val confirm = confirmPage("101-1-3")
        Backend.awaitMain { text(confirm.window.decorView, R.id.tv_eta_minutes).isNotEmpty() }
        confirm.window.decorView.findViewById<View>(R.id.tv_confirm_call).performClick()
        Backend.awaitMain { shadowOf(confirm).peekNextStartedActivity() != null }
        // The success intent is built into a real activity, so the success page itself runs and
        // its views can be checked.
        val success = SmartPages.open(shadowOf(confirm).nextStartedActivity)
        val root = success.window.decorView
        assertEquals("101路 · 上行", text(root, R.id.tv_line_direction))
        assertEquals("市政府", text(root, R.id.tv_station_name))
        assertEquals("最近车辆约 1 分钟 · 903 米 后到站", text(root, R.id.tv_eta_summary))
        // The ETA strip is shown because an ETA summary was passed to the page.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll_eta_strip).visibility)

        root.findViewById<View>(R.id.tv_view_realbus).performClick()
        val details = shadowOf(success).nextStartedActivity
        assertEquals(LineDetailsFragment::class.java.name, details.getStringExtra("className"))
        val line = Gson().fromJson(details.getStringExtra(LineDetailsFragment.KEY_LINE_INFO), LineBasicInfo::class.java)
        assertEquals("101", line.lineCode)
        assertEquals("1", line.directionType)
        assertEquals("3", line.stationSeq)
        // Opening real-time buses finishes both the success page and the confirm page behind it.
        assertTrue(success.isFinishing)
        assertTrue(confirm.isFinishing)
        assertFalse(details.getStringExtra("title").isNullOrEmpty())
    }
}
