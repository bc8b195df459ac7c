/*
 * Gives an Activity or Fragment typed access to the views of the shift-selection layout. Every
 * view follows one three-step chain. The Activity and Fragment getters cast the receiver to
 * AndroidExtensionsBase and read a file-private getter. That getter calls findViewByIdCached with
 * the custom bus module's R id and the class the caller should get back. No state lives in this
 * file, and the getters can be read in any order.
 */
package kotlinx.android.synthetic.main.custombus_framgnet_select_shift

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.amap.api.maps.MapView
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This returns a ConstraintLayout because that is the class passed to the lookup below, so the
 * type here and the element in the layout must agree.
 */
public val Activity.tv_real_price: ConstraintLayout
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.tv_real_price
	}

/**
 * This Fragment variant uses the same cast, so a Fragment that does not implement
 * AndroidExtensionsBase fails here with ClassCastException before any lookup runs.
 */
public val Fragment.tv_real_price: ConstraintLayout
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.tv_real_price
	}

private val AndroidExtensionsBase.tv_real_price: ConstraintLayout
	get() {
		// The id comes from the custom bus module's R class, so it must exist in that module's
		// resources for this file to compile.
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_real_price, ConstraintLayout::class.java)
	}

/**
 * The real bus station package has a getter with the same name, and both use R.id.mapView. The
 * import decides which of the two functions a caller binds to.
 */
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

/**
 * This is a separate, file-private copy of the mapView lookup, so it does not collide with the one
 * in the station file.
 */
private val AndroidExtensionsBase.mapView: MapView
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.mapView, MapView::class.java)
	}

public val Activity.station_ll: LinearLayout
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.station_ll
	}

public val Fragment.station_ll: LinearLayout
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.station_ll
	}

private val AndroidExtensionsBase.station_ll: LinearLayout
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.station_ll, LinearLayout::class.java)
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

/**
 * The radio group and left_rb are looked up independently. Nothing here ties the button to the
 * group, so each read is its own findViewByIdCached call.
 */
public val Activity.radioGroup: RadioGroup
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.radioGroup
	}

public val Fragment.radioGroup: RadioGroup
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.radioGroup
	}

private val AndroidExtensionsBase.radioGroup: RadioGroup
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.radioGroup, RadioGroup::class.java)
	}

public val Activity.left_rb: RadioButton
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.left_rb
	}

public val Fragment.left_rb: RadioButton
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.left_rb
	}

private val AndroidExtensionsBase.left_rb: RadioButton
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.left_rb, RadioButton::class.java)
	}

public val Activity.ed_up_bus: TextView
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.ed_up_bus
	}

public val Fragment.ed_up_bus: TextView
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.ed_up_bus
	}

/**
 * This is requested as TextView. An EditText in the layout would still satisfy the lookup, since
 * EditText extends TextView.
 */
private val AndroidExtensionsBase.ed_up_bus: TextView
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.ed_up_bus, TextView::class.java)
	}

public val Activity.ed_up_bus_station: TextView
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.ed_up_bus_station
	}

public val Fragment.ed_up_bus_station: TextView
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.ed_up_bus_station
	}

private val AndroidExtensionsBase.ed_up_bus_station: TextView
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.ed_up_bus_station, TextView::class.java)
	}

public val Activity.tv_date: TextView
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.tv_date
	}

public val Fragment.tv_date: TextView
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.tv_date
	}

private val AndroidExtensionsBase.tv_date: TextView
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_date, TextView::class.java)
	}

public val Activity.btn_roundTripTicket: TextView
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.btn_roundTripTicket
	}

public val Fragment.btn_roundTripTicket: TextView
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.btn_roundTripTicket
	}

private val AndroidExtensionsBase.btn_roundTripTicket: TextView
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.btn_roundTripTicket, TextView::class.java)
	}

/**
 * This is requested as plain View, the widest type, so any element under this id matches, but
 * callers get only View members.
 */
public val Activity.divider23: View
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.divider23
	}

public val Fragment.divider23: View
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.divider23
	}

private val AndroidExtensionsBase.divider23: View
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.divider23, View::class.java)
	}

/**
 * Like btn_roundTripTicket, this is requested as TextView. The widget at this id must be a
 * TextView or a subclass for the returned type to hold.
 */
public val Activity.btn_buy_ticket_next: TextView
	get() {
		val activity = this as AndroidExtensionsBase
		return activity.btn_buy_ticket_next
	}

public val Fragment.btn_buy_ticket_next: TextView
	get() {
		val owner = this as AndroidExtensionsBase
		return owner.btn_buy_ticket_next
	}

private val AndroidExtensionsBase.btn_buy_ticket_next: TextView
	get() {
		return 	findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.btn_buy_ticket_next, TextView::class.java)
	}
