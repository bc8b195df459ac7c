/*
 * Gives Activities and Fragments typed access to seven widgets: a MapView, an ImageView, a
 * PermissionEntryView, a plain View and three TextViews. Each widget has a private inline getter
 * on AndroidExtensionsBase that calls findViewByIdCached, plus two public getters. Those public
 * getters cast the Activity or Fragment to that interface and delegate to the private getter. The
 * host must therefore implement AndroidExtensionsBase, and every lookup goes through whatever
 * cache that host keeps.
 */
package kotlinx.android.synthetic.main.base_fragment_amap_poi

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.amap.api.maps.MapView
import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the cache of the hosting AndroidExtensionsBase
private inline val AndroidExtensionsBase.poiMap: MapView
    get() = findViewByIdCached(this, R.id.poiMap, MapView::class.java)

/**
 * This compiles for any Activity, but the cast throws ClassCastException at runtime when the
 * Activity does not implement AndroidExtensionsBase.
 */
public val Activity.poiMap: MapView
    get() = (this as AndroidExtensionsBase).poiMap

/**
 * The same rule applies to Fragments. Because the Fragment itself is cast, the lookup goes through
 * the Fragment's own findViewByIdCached host, not through its Activity.
 */
public val Fragment.poiMap: MapView
    get() = (this as AndroidExtensionsBase).poiMap

private inline val AndroidExtensionsBase.marker: ImageView
    get() = findViewByIdCached(this, R.id.marker, ImageView::class.java)

public val Activity.marker: ImageView
    get() = (this as AndroidExtensionsBase).marker

public val Fragment.marker: ImageView
    get() = (this as AndroidExtensionsBase).marker

private inline val AndroidExtensionsBase.permission_entry_location: PermissionEntryView
    get() = findViewByIdCached(this, R.id.permission_entry_location, PermissionEntryView::class.java)

public val Activity.permission_entry_location: PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_location

public val Fragment.permission_entry_location: PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_location

/**
 * The property is typed as plain View, so callers see only View members and must cast if they need
 * more.
 */
private inline val AndroidExtensionsBase.flag: View
    get() = findViewByIdCached(this, R.id.flag, View::class.java)

public val Activity.flag: View
    get() = (this as AndroidExtensionsBase).flag

public val Fragment.flag: View
    get() = (this as AndroidExtensionsBase).flag

private inline val AndroidExtensionsBase.poi_map_poiInfo_name_tv: TextView
    get() = findViewByIdCached(this, R.id.poi_map_poiInfo_name_tv, TextView::class.java)

public val Activity.poi_map_poiInfo_name_tv: TextView
    get() = (this as AndroidExtensionsBase).poi_map_poiInfo_name_tv

public val Fragment.poi_map_poiInfo_name_tv: TextView
    get() = (this as AndroidExtensionsBase).poi_map_poiInfo_name_tv

private inline val AndroidExtensionsBase.poi_map_poiInfo_add_tv: TextView
    get() = findViewByIdCached(this, R.id.poi_map_poiInfo_add_tv, TextView::class.java)

public val Activity.poi_map_poiInfo_add_tv: TextView
    get() = (this as AndroidExtensionsBase).poi_map_poiInfo_add_tv

public val Fragment.poi_map_poiInfo_add_tv: TextView
    get() = (this as AndroidExtensionsBase).poi_map_poiInfo_add_tv

private inline val AndroidExtensionsBase.poi_map_poiInfo_commit_tv: TextView
    get() = findViewByIdCached(this, R.id.poi_map_poiInfo_commit_tv, TextView::class.java)

public val Activity.poi_map_poiInfo_commit_tv: TextView
    get() = (this as AndroidExtensionsBase).poi_map_poiInfo_commit_tv

/**
 * Each id here has three getters. Adding a widget means adding the private inline getter and both
 * public ones, or else Activities or Fragments cannot reach it.
 */
public val Fragment.poi_map_poiInfo_commit_tv: TextView
    get() = (this as AndroidExtensionsBase).poi_map_poiInfo_commit_tv
