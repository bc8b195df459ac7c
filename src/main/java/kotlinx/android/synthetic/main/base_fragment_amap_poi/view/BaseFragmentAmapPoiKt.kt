/*
 * Offers the same seven ids as properties on any View, for code that holds a View rather than an
 * Activity or Fragment. Each getter hands the receiver, the id and the class to
 * KaceViewUtils.findViewById. There is no cast to AndroidExtensionsBase and no cache here, so
 * every read looks the view up again.
 */
package kotlinx.android.synthetic.main.base_fragment_amap_poi.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.MapView
import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.kanyun.kace.KaceViewUtils

val View.poiMap: MapView
    get() = KaceViewUtils.findViewById(this, R.id.poiMap, MapView::class.java)

val View.marker: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.marker, ImageView::class.java)

val View.permission_entry_location: PermissionEntryView
    get() = KaceViewUtils.findViewById(this, R.id.permission_entry_location, PermissionEntryView::class.java)

val View.flag: View
    get() = KaceViewUtils.findViewById(this, R.id.flag, View::class.java)

val View.poi_map_poiInfo_name_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.poi_map_poiInfo_name_tv, TextView::class.java)

val View.poi_map_poiInfo_add_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.poi_map_poiInfo_add_tv, TextView::class.java)

val View.poi_map_poiInfo_commit_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.poi_map_poiInfo_commit_tv, TextView::class.java)
