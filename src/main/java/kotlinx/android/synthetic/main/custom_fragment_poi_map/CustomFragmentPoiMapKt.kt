/*
 * Exposes the POI map layout's map widget and location permission entry as Activity and Fragment
 * extension properties. A private inline AndroidExtensionsBase getter calls findViewByIdCached,
 * and public getters cast the receiver to AndroidExtensionsBase, which throws ClassCastException
 * if the host does not implement it.
 */
@file:JvmName("CustomFragmentPoiMapKt")

package kotlinx.android.synthetic.main.custom_fragment_poi_map

import android.app.Activity
import androidx.fragment.app.Fragment
import com.amap.api.maps.MapView
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Returns the AMap MapView by id. Nothing here forwards lifecycle calls to it.
 */
private inline val AndroidExtensionsBase.mapView: MapView
        get() = findViewByIdCached(this, R.id.mapView, MapView::class.java)

val Activity.mapView: MapView
        get() = (this as AndroidExtensionsBase).mapView

val Fragment.mapView: MapView
        get() = (this as AndroidExtensionsBase).mapView

private inline val AndroidExtensionsBase.permission_entry_location: PermissionEntryView
        get() = findViewByIdCached(this, R.id.permission_entry_location, PermissionEntryView::class.java)

val Activity.permission_entry_location: PermissionEntryView
        get() = (this as AndroidExtensionsBase).permission_entry_location

val Fragment.permission_entry_location: PermissionEntryView
        get() = (this as AndroidExtensionsBase).permission_entry_location
