/*
 * Gives any View typed shortcuts to the children of one layout: each getter passes the receiver, a
 * resource id and a class to KaceViewUtils.findViewById, and returns the result as that class. The
 * properties are inline and have no backing field, so nothing is stored on the View and each read
 * repeats the lookup. The JvmName annotation sets the class name under which Java code calls these
 * top-level getters.
 */
@file:JvmName("CustomDynamicLineDetailsFragmentV3Kt")

package kotlinx.android.synthetic.main.custom_dynamic_line_details_fragment_v3.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.KaceViewUtils

/**
 * The search starts from the receiver, so call these on a View whose hierarchy contains the id.
 */
public inline val View.line_details_parent: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.line_details_parent, ConstraintLayout::class.java)

public inline val View.container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.container, FrameLayout::class.java)

public inline val View.ll_info: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_info, LinearLayout::class.java)

public inline val View.permission_entry_location: PermissionEntryView
    get() = KaceViewUtils.findViewById(this, R.id.permission_entry_location, PermissionEntryView::class.java)

public inline val View.tv_area_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_area_name, TextView::class.java)

public inline val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public inline val View.tv_departure_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_departure_time, TextView::class.java)

public inline val View.ed_up_bus_station: TextView
    get() = KaceViewUtils.findViewById(this, R.id.ed_up_bus_station, TextView::class.java)

public inline val View.ed_down_bus_station: TextView
    get() = KaceViewUtils.findViewById(this, R.id.ed_down_bus_station, TextView::class.java)

/**
 * Here the id is read as a MaterialButton, so button APIs are available without a cast.
 */
public inline val View.btn_operating_area: MaterialButton
    get() = KaceViewUtils.findViewById(this, R.id.btn_operating_area, MaterialButton::class.java)

public inline val View.tv_orientation: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.tv_orientation, ImageView::class.java)
