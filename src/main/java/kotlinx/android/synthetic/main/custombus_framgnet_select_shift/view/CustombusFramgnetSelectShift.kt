/*
 * Gives any View typed shortcuts to the child views of a shift-selection layout. Each property is
 * a getter with no backing field, so every access calls KaceViewUtils.findViewById with the
 * receiver, an id from this module's R, and the class the caller expects.
 */
package kotlinx.android.synthetic.main.custombus_framgnet_select_shift.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.amap.api.maps.MapView
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.KaceViewUtils

/**
 * The requested class is ConstraintLayout, not TextView, so callers get a container here despite
 * the tv_ prefix.
 */
public val View.tv_real_price: ConstraintLayout
  get() =
      KaceViewUtils.findViewById(this, R.id.tv_real_price, ConstraintLayout::class.java)

public val View.mapView: MapView
  get() = KaceViewUtils.findViewById(this, R.id.mapView, MapView::class.java)

public val View.station_ll: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.station_ll, LinearLayout::class.java)

/**
 * PermissionEntryView comes from the base permission UI package, not the Android framework.
 */
public val View.permission_entry_location: PermissionEntryView
  get() = KaceViewUtils.findViewById(this, R.id.permission_entry_location, PermissionEntryView::class.java)

public val View.radioGroup: RadioGroup
  get() = KaceViewUtils.findViewById(this, R.id.radioGroup, RadioGroup::class.java)

/**
 * Looked up by its own id, not fetched through radioGroup.
 */
public val View.left_rb: RadioButton
  get() = KaceViewUtils.findViewById(this, R.id.left_rb, RadioButton::class.java)

public val View.ed_up_bus: TextView
  get() = KaceViewUtils.findViewById(this, R.id.ed_up_bus, TextView::class.java)

public val View.ed_up_bus_station: TextView
  get() = KaceViewUtils.findViewById(this, R.id.ed_up_bus_station, TextView::class.java)

public val View.tv_date: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_date, TextView::class.java)

public val View.btn_roundTripTicket: TextView
  get() = KaceViewUtils.findViewById(this, R.id.btn_roundTripTicket, TextView::class.java)

/**
 * Requested as plain View, so only base View members are available on the result.
 */
public val View.divider23: View
  get() = KaceViewUtils.findViewById(this, R.id.divider23, View::class.java)

public val View.btn_buy_ticket_next: TextView
  get() = KaceViewUtils.findViewById(this, R.id.btn_buy_ticket_next, TextView::class.java)
