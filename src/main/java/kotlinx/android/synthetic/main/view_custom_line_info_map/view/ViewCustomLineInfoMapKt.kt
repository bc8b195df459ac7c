@file:JvmName("ViewCustomLineInfoMapKt")

package kotlinx.android.synthetic.main.view_custom_line_info_map.view

import android.view.View

import com.amap.api.maps.MapView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.KaceViewUtils

/**
 * The lookup starts from the receiver view (the layout's parent after inflate).
 */
public inline val View.mapView: MapView
    get() = KaceViewUtils.findViewById(this, R.id.mapView, MapView::class.java)
