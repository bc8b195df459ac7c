/*
 * Exposes views of the custom_fragment_dynamic_station_map_v2 layout as typed extension properties
 * on Activity and Fragment, using the same scheme as the line layout. A private inline property on
 * AndroidExtensionsBase calls findViewByIdCached, and the public properties cast their receiver
 * and delegate to it. The receiver must implement AndroidExtensionsBase and must have this layout
 * attached before any read.
 */
package kotlinx.android.synthetic.main.custom_fragment_dynamic_station_map_v2

import android.app.Activity
import androidx.fragment.app.Fragment
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.AndroidExtensionsBase

@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
/**
 * This accessor only locates the MapView from com.amap.api.maps, so the map's own lifecycle calls
 * remain the caller's job.
 */
private inline val AndroidExtensionsBase.mapView: com.amap.api.maps.MapView
    get() = findViewByIdCached(this, R.id.mapView, com.amap.api.maps.MapView::class.java)

public val Activity.mapView: com.amap.api.maps.MapView
    get() = (this as AndroidExtensionsBase).mapView

public val Fragment.mapView: com.amap.api.maps.MapView
    get() = (this as AndroidExtensionsBase).mapView


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
private inline val AndroidExtensionsBase.iv_center: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_center, android.widget.ImageView::class.java)

public val Activity.iv_center: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_center

public val Fragment.iv_center: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_center


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
private inline val AndroidExtensionsBase.station_name_tv: android.widget.TextView
    get() = findViewByIdCached(this, R.id.station_name_tv, android.widget.TextView::class.java)

public val Activity.station_name_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).station_name_tv

public val Fragment.station_name_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).station_name_tv


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
/**
 * This has the same name, receiver types and R id as the line layout's accessor but lives in
 * another package. Importing both into one file makes the reference ambiguous. Either one returns
 * whatever view with that id the receiver's attached layout contains.
 */
private inline val AndroidExtensionsBase.permission_entry_location: com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
    get() = findViewByIdCached(this, R.id.permission_entry_location, com.vellarex.ibd.base.model.permission.ui.PermissionEntryView::class.java)

public val Activity.permission_entry_location: com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_location

public val Fragment.permission_entry_location: com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_location
