/*
 * Typed View extension properties that look up child views by resource id through
 * KaceViewUtils.findViewById, each with its concrete widget class.
 */
package kotlinx.android.synthetic.main.custom_fragment_poi_map.view

import android.view.View
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.KaceViewUtils

val View.mapView: com.amap.api.maps.MapView
  get() = KaceViewUtils.findViewById(this, R.id.mapView, com.amap.api.maps.MapView::class.java)

/**
 * Same id name as the Activity and Fragment property in the line details file; receiver and
 * package keep them apart.
 */
val View.permission_entry_location: com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
  get() = KaceViewUtils.findViewById(this, R.id.permission_entry_location, com.vellarex.ibd.base.model.permission.ui.PermissionEntryView::class.java)
