/*
 * Exposes the child views of a second layout as typed extension properties on View, each resolved
 * by id through KaceViewUtils.findViewById with the class given at that call. Several names and
 * ids here match those in the details package but live in a separate package. A caller picks which
 * layout's accessors apply by its import, and importing both sets by name in one file would make
 * the shared names ambiguous. As in the other file, the getters are inline, keep no state and look
 * the view up again on every read.
 */
@file:JvmName("CustomDynamicLineHomeKt")

package kotlinx.android.synthetic.main.custom_dynamic_line_home.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.KaceViewUtils

/**
 * Repeated reads in loops or frequent callbacks each perform a fresh lookup, so callers that touch
 * a view often can hold the returned reference in a local.
 */
public inline val View.mapView: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.mapView, FrameLayout::class.java)

public inline val View.tv_orientation: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.tv_orientation, ImageView::class.java)

public inline val View.cl_order: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_order, ConstraintLayout::class.java)

public inline val View.tv20: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv20, TextView::class.java)

public inline val View.tv_order_count: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_order_count, TextView::class.java)

public inline val View.btn_view: Button
    get() = KaceViewUtils.findViewById(this, R.id.btn_view, Button::class.java)

public inline val View.cl_appointment: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_appointment, ConstraintLayout::class.java)

public inline val View.iv33: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv33, ImageView::class.java)

public inline val View.tv41: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv41, TextView::class.java)

/**
 * The same property name is a MaterialButton in the details package, but here the class argument
 * makes it a ConstraintLayout, so code moved between the two layouts must not assume button
 * members.
 */
public inline val View.btn_operating_area: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.btn_operating_area, ConstraintLayout::class.java)

public inline val View.tv_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_name, TextView::class.java)

public inline val View.tv_sub_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_sub_title, TextView::class.java)

/**
 * A Barrier takes its position from the views it references, so changing its referenced ids at
 * runtime moves whatever is constrained to it.
 */
public inline val View.barrier: Barrier
    get() = KaceViewUtils.findViewById(this, R.id.barrier, Barrier::class.java)

public inline val View.permission_entry_location: PermissionEntryView
    get() = KaceViewUtils.findViewById(this, R.id.permission_entry_location, PermissionEntryView::class.java)

public inline val View.cl_info: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_info, ConstraintLayout::class.java)

public inline val View.cl: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl, ConstraintLayout::class.java)

public inline val View.tv2: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv2, TextView::class.java)

public inline val View.tv_last_station_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_last_station_name, TextView::class.java)

public inline val View.tv3: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv3, TextView::class.java)

public inline val View.btn_commutation: MaterialButton
    get() = KaceViewUtils.findViewById(this, R.id.btn_commutation, MaterialButton::class.java)

/**
 * Setting visibility on a ConstraintLayout Group applies it to every view the Group references, so
 * toggling this one view shows or hides all of them together.
 */
public inline val View.group_line_mode: Group
    get() = KaceViewUtils.findViewById(this, R.id.group_line_mode, Group::class.java)

public inline val View.cl2: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl2, ConstraintLayout::class.java)

/**
 * Tabs and listeners are managed on the returned TabLayout instance, since the property itself
 * holds nothing between reads.
 */
public inline val View.tabLayout: TabLayout
    get() = KaceViewUtils.findViewById(this, R.id.tabLayout, TabLayout::class.java)

public inline val View.ed_up_bus_station: TextView
    get() = KaceViewUtils.findViewById(this, R.id.ed_up_bus_station, TextView::class.java)

public inline val View.btn_navigation: MaterialButton
    get() = KaceViewUtils.findViewById(this, R.id.btn_navigation, MaterialButton::class.java)

public inline val View.ed_down_bus_station: TextView
    get() = KaceViewUtils.findViewById(this, R.id.ed_down_bus_station, TextView::class.java)

public inline val View.btn_appointment: MaterialButton
    get() = KaceViewUtils.findViewById(this, R.id.btn_appointment, MaterialButton::class.java)

public inline val View.tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv, TextView::class.java)

public inline val View.hv: HorizontalScrollView
    get() = KaceViewUtils.findViewById(this, R.id.hv, HorizontalScrollView::class.java)

public inline val View.buttons: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.buttons, LinearLayout::class.java)

public inline val View.iv: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv, ImageView::class.java)

/**
 * The same Group behavior applies here: a member view's own visibility can be overridden when the
 * Group's visibility is applied again.
 */
public inline val View.group_near_station: Group
    get() = KaceViewUtils.findViewById(this, R.id.group_near_station, Group::class.java)
