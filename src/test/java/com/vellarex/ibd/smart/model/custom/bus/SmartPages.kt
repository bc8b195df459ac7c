/*
 * Helpers that host a fragment page in a real EasyMainActivity, optionally place the user at a
 * location first, and read polylines, polygons and marker objects out of an AMap.
 */
package com.vellarex.ibd.smart.model.custom.bus

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.vellarex.ibd.base.model.cache.UserLocationCache
import com.vellarex.ibd.base.model.easy.EasyMainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers: a page in EasyMainActivity, the user's location, what a map holds. */
object SmartPages {
    /**
     * The className extra tells EasyMainActivity which fragment to host. The page arguments travel
     * in the same extras.
     */
    fun open(className: String, args: Bundle = Bundle(), at: LatLng? = null): EasyMainActivity = open(
        Intent(RuntimeEnvironment.getApplication(), EasyMainActivity::class.java).putExtras(args).putExtra("className", className), at
    )

    /** Opens the page, with the user at [at] when given. */
    fun open(intent: Intent, at: LatLng? = null): EasyMainActivity {
        // The location is set before the activity is built, so the page already sees it while it
        // is created.
        at?.let { locate(it.latitude, it.longitude) }
        return Robolectric.buildActivity(EasyMainActivity::class.java, intent).setup().get()
    }

    /**
     * The hosted fragment sits in the container view; !! throws if no fragment is there.
     */
    fun page(activity: EasyMainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(com.vellarex.ibd.base.model.R.id.container)!!

    /** The user is at lat, lng: the location stand-in's setting (what the app's location service reports) and its last fix. */
    fun locate(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
            .putString("com.amap.api.location.stub", "$lat,$lng")
        UserLocationCache.setLocation(AMapLocation("gps").apply {
            latitude = lat
            longitude = lng
        })
    }

    /**
     * Reads one of AMap's private list fields by reflection. The name must match a declared field
     * exactly, or getDeclaredField throws NoSuchFieldException. The element type is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(map: AMap, name: String) =
        AMap::class.java.getDeclaredField(name).apply { isAccessible = true }.get(map) as List<T>

    /**
     * Each polyline is turned into its list of points, in the order the map stores them.
     */
    fun polylines(map: AMap): List<List<LatLng>> = field<Polyline>(map, "polylines").map { it.points }

    fun polygons(map: AMap): List<List<LatLng>> = field<Polygon>(map, "polygons").map { it.points }

    /**
     * Keeps, in marker order, the attached objects that are instances of T. Markers with no object
     * or with an object of another type are skipped.
     */
    inline fun <reified T> objects(map: AMap): List<T> = map.mapScreenMarkers.mapNotNull { it.`object` as? T }
}
