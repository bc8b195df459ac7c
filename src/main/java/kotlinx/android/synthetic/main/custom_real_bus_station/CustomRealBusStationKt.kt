/*
 * Exposes five views of the real bus station layout as properties on Activity and Fragment, each
 * reached through one file-private getter on AndroidExtensionsBase. Each public getter casts its
 * receiver to AndroidExtensionsBase, so the host must implement that type or the cast throws
 * ClassCastException. The private getter then calls findViewByIdCached with the module's R id and
 * the expected class. The same public names are declared in other packages, so the import decides
 * which set a caller binds to.
 */
package kotlinx.android.synthetic.main.custom_real_bus_station

import android.app.Activity
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.amap.api.maps.MapView
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.modular.real.station.StationLineView
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.rootView: CoordinatorLayout
	get() {
		// The local is typed AndroidExtensionsBase, so the next line resolves to the private
		// extension below rather than back to this Activity getter.
		val activity = this as AndroidExtensionsBase
		return activity.rootView
	}

public val Fragment.rootView: CoordinatorLayout
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.rootView
	}

/**
 * Being private at top level keeps this getter inside this file, so the same names declared in
 * other files do not clash.
 */
private val AndroidExtensionsBase.rootView: CoordinatorLayout
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.rootView, CoordinatorLayout::class.java)
	}

public val Activity.mapView: MapView
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.mapView
	}

public val Fragment.mapView: MapView
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.mapView
	}

private val AndroidExtensionsBase.mapView: MapView
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.mapView, MapView::class.java)
	}

public val Activity.station_ll_root: LinearLayout
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.station_ll_root
	}

public val Fragment.station_ll_root: LinearLayout
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.station_ll_root
	}

private val AndroidExtensionsBase.station_ll_root: LinearLayout
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.station_ll_root, LinearLayout::class.java)
	}

public val Activity.permission_entry_location: PermissionEntryView
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.permission_entry_location
	}

public val Fragment.permission_entry_location: PermissionEntryView
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.permission_entry_location
	}

private val AndroidExtensionsBase.permission_entry_location: PermissionEntryView
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.permission_entry_location, PermissionEntryView::class.java)
	}

public val Activity.stationLineView: StationLineView
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.stationLineView
	}

public val Fragment.stationLineView: StationLineView
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.stationLineView
	}

private val AndroidExtensionsBase.stationLineView: StationLineView
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.stationLineView, StationLineView::class.java)
	}
