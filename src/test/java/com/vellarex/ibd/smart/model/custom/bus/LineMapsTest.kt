package com.vellarex.ibd.smart.model.custom.bus

import android.os.Bundle
import android.widget.GridLayout
import android.widget.TextView
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.vellarex.customize.bus.http.bean.BusPositionBean
import com.vellarex.customize.bus.http.bean.BusStation
import com.vellarex.customize.bus.http.bean.LineBasicInfo
import com.vellarex.customize.bus.http.widget.menu.MenuChannelFragment
import com.vellarex.customize.bus.http.widget.menu.config.MenuChannel
import com.vellarex.customize.bus.http.widget.menu.config.MenuShowDisplay
import com.vellarex.ibd.base.model.privacy.PrivacyConsentManager
import com.vellarex.ibd.base.model.util.toJson
import com.vellarex.ibd.model.widget.R as WidgetR
import com.vellarex.ibd.smart.model.custom.bus.modular.real.details.LineDetailsFragment
import com.vellarex.ibd.smart.model.custom.bus.modular.real.transfer.DetailsMapFragment
import com.vellarex.stub.backend.RealBusEndpoints
import com.vellarex.test.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LineMapsTest {

    @Before
    fun reset() {
        Backend.start()
        RealBusEndpoints.reset()
        PrivacyConsentManager.agree()
    }

    /**
     * Serialises a LineBasicInfo to JSON under KEY_LINE_INFO, which is how LineDetailsFragment
     * receives its line. An empty stationSeq means no stop is given, and the page picks the
     * current station from the user location passed as at.
     */
    private fun lineDetails(stationSeq: String, at: LatLng? = null) = SmartPages.open(LineDetailsFragment::class.java.name, Bundle().apply {
        putString(LineDetailsFragment.KEY_LINE_INFO, LineBasicInfo(businessType = "1", directionType = "1", lineCode = "101", lineName = "101路", lineType = "1", stationSeq = stationSeq).toJson())
    }, at)

    @Test
    fun lineMapShowsStationsLineAndBusesThatMoveBetweenPolls() {
        val page = lineDetails("3")
        val map = page.findViewById<MapView>(R.id.mapView).map
        // Two bus markers and at least one polyline show that both the bus positions and the line
        // shape have arrived.
        Backend.awaitMain { SmartPages.objects<BusPositionBean>(map).size == 2 && SmartPages.polylines(map).isNotEmpty() }
        assertEquals("当前站：市政府", page.findViewById<TextView>(R.id.tv_current_station).text.toString())
        // Six stops and the current stop's own marker.
        assertEquals(7, SmartPages.objects<BusStation>(map).size)
        assertEquals(6, SmartPages.polylines(map).single().size)
        // Snapshot of the bus markers, kept to compare with the positions after the next poll.
        val before = SmartPages.objects<BusPositionBean>(map)

        // Moves the main looper clock 6 s forward, so tasks delayed by up to that long run, among
        // them the next position refresh the test waits for.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        Backend.awaitMain { SmartPages.objects<BusPositionBean>(map) != before }
        val after = SmartPages.objects<BusPositionBean>(map)
        // Same plate numbers in the same order, but different longitudes: the same buses have
        // moved, rather than being replaced by other buses.
        assertEquals(before.map { it.plateNumber }, after.map { it.plateNumber })
        assertNotEquals(before.map { it.lng }, after.map { it.lng })
    }

    @Test
    fun withTheAngleSettingBusesFaceAlongTheLine() {
        val app = RuntimeEnvironment.getApplication()
        // The angle flag goes into the application metadata before the page is opened, so the page
        // finds it when it starts.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
            .putString("com.vellarex.realtime.bus.map.angle", "true")
        val map = lineDetails("3").findViewById<MapView>(R.id.mapView).map
        Backend.awaitMain { SmartPages.objects<BusPositionBean>(map).size == 2 }
        // Line 101 runs east-north-east (73° to 78° clockwise from north): 282° to 287° as the map turns markers.
        map.mapScreenMarkers.filter { it.`object` is BusPositionBean }.forEach { assertTrue(it.rotateAngle in 280f..290f) }
    }

    @Test
    fun withoutAStopTheNearestStationIsCurrent() {
        // With no stop given, the page picks the stop nearest this location.
        val page = lineDetails("", LatLng(37.0641, 114.4879))
        Backend.awaitMain { page.findViewById<TextView>(R.id.tv_current_station).text.isNotEmpty() }
        assertEquals("当前站：中心医院", page.findViewById<TextView>(R.id.tv_current_station).text.toString())
    }

    @Test
    fun transferMapFromTheMenuDrawsTheWalkPathBetweenStartAndEnd() {
        // newInstance is used only to build the arguments bundle. The menu itself is rendered by
        // opening MenuChannelFragment inside an EasyMainActivity.
        val menu = SmartPages.open(MenuChannelFragment::class.java.name, MenuChannelFragment.newInstance(MenuChannel.CODE_101, MenuShowDisplay.DYNAMIC_GRID_MAX_10, false).requireArguments())
        val grid = SmartPages.page(menu).requireView() as GridLayout
        // More than one child means the menu entries have been laid out.
        Backend.awaitMain { grid.childCount > 1 }
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(WidgetR.id.tv_menu_name).text == "换乘步行" }.performClick()
        val page = SmartPages.open(shadowOf(menu).nextStartedActivity)
        assertTrue(SmartPages.page(page) is DetailsMapFragment)
        // The root view of DetailsMapFragment is the MapView itself.
        val map = (SmartPages.page(page).requireView() as MapView).map
        val walk = listOf(LatLng(37.0628, 114.4845), LatLng(37.0631, 114.4832), LatLng(37.0625, 114.482))
        // The walk path must be the only polyline and must match all three points in order. Points
        // are compared by their string form.
        assertEquals(walk.map { it.toString() }, SmartPages.polylines(map).single().map { it.toString() })
        // The map must hold exactly two markers, at the first and last points of the path.
        assertEquals(listOf(walk.first(), walk.last()).map { it.toString() }, map.mapScreenMarkers.map { it.position.toString() })
    }
}
