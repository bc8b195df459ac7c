/*
 * Robolectric tests for the station pickers of custom and dynamic lines. A picker opened from the
 * menu, or directly with line arguments and a user location, draws stops, service-area polygons
 * and buses on its map, and posts the stop it chooses over EventBus. The Events subscriber is
 * registered on the default EventBus before each test and unregistered afterwards, and it records
 * every DynamicMapStationChoseEvent and SwitchLine posted. The tests check those lists alongside
 * the map contents read through SmartPages. tap moves the camera onto a point and touches the
 * centre of the map view, so it works as a tap on that coordinate.
 */
package com.vellarex.ibd.smart.model.custom.bus

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.vellarex.customize.bus.http.bean.BusPositionBean
import com.vellarex.customize.bus.http.bean.Station
import com.vellarex.customize.bus.http.bean.getLatLng
import com.vellarex.customize.bus.http.widget.menu.MenuChannelFragment
import com.vellarex.customize.bus.http.widget.menu.config.MenuChannel
import com.vellarex.customize.bus.http.widget.menu.config.MenuShowDisplay
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.model.widget.R as WidgetR
import com.vellarex.ibd.smart.model.custom.bus.event.DynamicMapStationChoseEvent
import com.vellarex.ibd.smart.model.custom.bus.event.SwitchLine
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.poi.DynamicPoiSearchFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.poi.SwitchUpstreamAndDownstream
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.station.DynamicStationMarkerFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamicLineV2.DynamicStationMarkerV2Fragment
import com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamicLineV3.DynamicStationMarkerV3Fragment
import com.vellarex.stub.backend.RealBusEndpoints
import com.vellarex.test.Backend
import com.vellarex.test.resetClicks
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StationPickerTest {

    /**
     * Collects posted events in order, so tests can read the latest one or compare counts before
     * and after an action.
     */
    class Events {
        val chosen = ArrayList<DynamicMapStationChoseEvent>()
        val switchLine = ArrayList<SwitchLine>()

        @Subscribe fun onChosen(event: DynamicMapStationChoseEvent) { chosen.add(event) }

        @Subscribe fun onSwitchLine(event: SwitchLine) { switchLine.add(event) }
    }

    /**
     * JUnit creates a new test instance for every test, so each test gets empty lists.
     */
    private val events = Events()

    @Before
    fun reset() {
        Backend.start()
        RealBusEndpoints.reset()
        PrivacyConsentManager.agree()
        resetClicks()
        EventBus.getDefault().register(events)
    }

    /**
     * Without unregistering, the default EventBus would keep the subscriber of a finished test.
     */
    @After
    fun unregister() = EventBus.getDefault().unregister(events)

    private fun map(page: android.app.Activity) = page.findViewById<MapView>(R.id.mapView).map

    private fun text(page: android.app.Activity, id: Int) = page.findViewById<TextView>(id).text.toString()

    /** A tap at [at], the camera centred there at [zoom]. */
    private fun tap(page: android.app.Activity, at: LatLng, zoom: Float) {
        val mapView = page.findViewById<MapView>(R.id.mapView)
        // The camera is centred on the target, so a touch at the middle of the view lands on that
        // coordinate at the given zoom.
        mapView.map.animateCamera(CameraUpdateFactory.newLatLngZoom(at, zoom))
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Sends a down event and then an up event at the view centre, with both times set to 0
            // and no meta state.
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, mapView.width / 2f, mapView.height / 2f, 0))
        }
    }

    @Test
    fun pickerFromTheMenuDrawsStationsAndAreasSearchesAndPostsTheChosenStation() {
        val menu = SmartPages.open(MenuChannelFragment::class.java.name, MenuChannelFragment.newInstance(MenuChannel.CODE_101, MenuShowDisplay.DYNAMIC_GRID_MAX_10, false).requireArguments())
        val grid = SmartPages.page(menu).requireView() as GridLayout
        Backend.awaitMain { grid.childCount > 1 }
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(WidgetR.id.tv_menu_name).text == "定制公交选站" }.performClick()
        // The picker intent is opened with the user near the 科技园 stop, which the page should
        // preselect as nearest.
        val picker = SmartPages.open(shadowOf(menu).nextStartedActivity, LatLng(37.0691, 114.4761))
        assertTrue(SmartPages.page(picker) is DynamicStationMarkerFragment)

        // Waits for the nearest station and both service-area polygons to be drawn.
        Backend.awaitMain { text(picker, R.id.tv_station) == "科技园" && SmartPages.polygons(map(picker)).size == 2 }
        // Station markers follow this order; the list includes the vehicle dispatch point.
        assertEquals(listOf("学院路口", "科技园", "车辆调度点", "会展中心", "高铁站"), SmartPages.objects<Station>(map(picker)).map { it.stationName })

        picker.findViewById<View>(R.id.tv_search).performClick()
        val search = SmartPages.open(shadowOf(picker).nextStartedActivity)
        assertTrue(SmartPages.page(search) is DynamicPoiSearchFragment)
        search.findViewById<EditText>(R.id.et_search).setText("会展")
        val results = search.findViewById<ViewGroup>(R.id.ll_result)
        // Typing a keyword lists two matching places; the second one is not itself a station name.
        assertEquals(listOf("会展中心", "会展中心上下车区"), (0 until results.childCount).map { (results.getChildAt(it) as TextView).text.toString() })
        // Choosing the second result closes the search page. The picker then selects the 会展中心
        // stop, with a toast, so a place that is not a station is mapped to a stop.
        results.getChildAt(1).performClick()
        assertTrue(search.isFinishing)
        assertEquals("会展中心", text(picker, R.id.tv_station))
        assertEquals("已为您切换至最近乘车点", ShadowToast.getTextOfLatestToast())

        // Commit posts the chosen stop with type 1 and closes the picker.
        picker.findViewById<View>(R.id.tv_commit).performClick()
        val event = events.chosen.last()
        assertEquals("会展中心", event.station.stationName)
        assertEquals(1, event.type)
        assertTrue(picker.isFinishing)
    }

    /** The 17:30 departure's picker, once it has posted its nearest stop and drawn both buses. */
    private fun departurePicker(): EasyMainActivity {
        // Opens the V3 picker for departure DT-1730 of line DL-1 in running mode 1, with the user
        // near the 科技园 stop.
        val page = SmartPages.open(DynamicStationMarkerV3Fragment::class.java.name, Bundle().apply {
            putString("lineUuid", "DL-1")
            putString("object", "DL-1")
            putString("departureTimeUuid", "DT-1730")
            putString("runningMode", "1")
        }, LatLng(37.0691, 114.4761))
        // Ready once the nearest stop has been posted and both buses are on the map.
        Backend.awaitMain { events.chosen.isNotEmpty() && SmartPages.objects<BusPositionBean>(map(page)).size == 2 }
        return page
    }

    @Test
    fun departurePickerKeepsStopsOfItsDepartureDrawsTheLineAndPostsNearestWithTerminal() {
        val page = departurePicker()
        // The 17:30 departure runs back; the dispatch point (type "1") is not a stop.
        assertEquals(listOf("高铁站", "会展中心", "科技园", "学院路口"), SmartPages.objects<Station>(map(page)).map { it.stationName })
        // The line is one polyline through the four stops.
        assertEquals(4, SmartPages.polylines(map(page)).single().size)
        assertEquals("科技园", events.chosen.last().station.stationName)
        // The posted event also names the last stop of this departure as its terminal.
        assertEquals("学院路口", events.chosen.last().endStation!!.stationName)
        assertEquals("科技园", text(page, R.id.station_name_tv))
    }

    @Test
    fun aTapOnABusChangesNothingAndATapOnAStopBesideABusChoosesTheStop() {
        val page = departurePicker()
        // Event count before tapping, to prove the bus tap posts nothing.
        val chosen = events.chosen.size
        val bus = map(page).mapScreenMarkers.first { it.`object` is BusPositionBean }.position
        // At zoom 20 only the bus lies under the touch, and the selected stop does not change.
        tap(page, bus, 20f)
        assertEquals(chosen, events.chosen.size)
        assertEquals("科技园", text(page, R.id.station_name_tv))

        // The 17:30 bus is a few dozen metres past 会展中心: at zoom 15 both lie under the finger.
        val stop = SmartPages.objects<Station>(map(page)).first { it.stationName == "会展中心" }
        tap(page, stop.getLatLng(), 15f)
        // The tap at zoom 15 covers both the stop and the bus, and the stop wins: a new event is
        // posted for it.
        assertEquals("会展中心", events.chosen.last().station.stationName)
        assertEquals("会展中心", text(page, R.id.station_name_tv))
    }

    @Test
    fun lineMapPickerSwitchesDirectionAndAsksToSwitchLineAtTheTerminal() {
        // Opens the V2 line-map picker in running mode 2 with the user near the 学院路口 stop.
        val page = SmartPages.open(DynamicStationMarkerV2Fragment::class.java.name, Bundle().apply {
            putString("lineUuid", "DL-1")
            putString("runningMode", "2")
        }, LatLng(37.0701, 114.4701))
        Backend.awaitMain { events.chosen.isNotEmpty() && SmartPages.polygons(map(page)).size == 2 }
        assertEquals("学院路口", events.chosen.last().station.stationName)
        assertTrue(events.switchLine.isEmpty())

        // Switching direction makes the picker post the chosen stop again. Because that stop is
        // now the terminal of the new direction, a SwitchLine(1) request is posted as well.
        EventBus.getDefault().post(SwitchUpstreamAndDownstream(2))
        Backend.awaitMain { events.chosen.size == 2 }
        assertEquals("学院路口", events.chosen.last().endStation!!.stationName)
        assertEquals(listOf(SwitchLine(1)), events.switchLine)
    }
}
