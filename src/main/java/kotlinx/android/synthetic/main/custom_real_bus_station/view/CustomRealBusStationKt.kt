/*
 * Offers the same five real bus station views as the Activity and Fragment variants, but on a
 * plain View receiver, so they work on any view whose subtree holds these ids. Each getter calls
 * KaceViewUtils.findViewById with the receiver, the module's R id and the expected class, and
 * keeps no state of its own.
 */
package kotlinx.android.synthetic.main.custom_real_bus_station.view

import android.view.View
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.amap.api.maps.MapView
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.modular.real.station.StationLineView
import com.kanyun.kace.KaceViewUtils

public val View.rootView: CoordinatorLayout
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.rootView, CoordinatorLayout::class.java)
	}

public val View.mapView: MapView
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.mapView, MapView::class.java)
	}

public val View.station_ll_root: LinearLayout
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.station_ll_root, LinearLayout::class.java)
	}

public val View.permission_entry_location: PermissionEntryView
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.permission_entry_location,
				PermissionEntryView::class.java)
	}

public val View.stationLineView: StationLineView
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.stationLineView,
				StationLineView::class.java)
	}
