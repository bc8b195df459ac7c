/*
 * Gives Activity and Fragment hosts typed access to the views of the
 * custom_dynamic_line_details_fragment_v3 layout. For each id, a private getter on
 * AndroidExtensionsBase calls findViewByIdCached with the host, the R.id and the expected class.
 * Two public getters, one for Activity and one for Fragment, cast their receiver to
 * AndroidExtensionsBase and forward to that getter. The host therefore has to implement
 * AndroidExtensionsBase, and the layout has to be inflated into it before any property is read.
 */
package kotlinx.android.synthetic.main.custom_dynamic_line_details_fragment_v3

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so only the Activity and Fragment wrappers below reach it. Lookups here go through the
 * host's findViewByIdCached, unlike the View-based getters of the v2 file, which call
 * KaceViewUtils.findViewById on every read.
 */
private val AndroidExtensionsBase.line_details_parent: ConstraintLayout get() = findViewByIdCached(this, R.id.line_details_parent, ConstraintLayout::class.java)

/**
 * The cast is unchecked and throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so the mistake shows at the first read rather than at compile time.
 */
val Activity.line_details_parent: ConstraintLayout get() = (this as AndroidExtensionsBase).line_details_parent

/**
 * Same forwarding for Fragment: the Fragment itself must implement AndroidExtensionsBase, and its
 * views can only be found while its view hierarchy exists.
 */
val Fragment.line_details_parent: ConstraintLayout get() = (this as AndroidExtensionsBase).line_details_parent

private val AndroidExtensionsBase.container: FrameLayout get() = findViewByIdCached(this, R.id.container, FrameLayout::class.java)

val Activity.container: FrameLayout get() = (this as AndroidExtensionsBase).container

val Fragment.container: FrameLayout get() = (this as AndroidExtensionsBase).container

private val AndroidExtensionsBase.ll_info: LinearLayout get() = findViewByIdCached(this, R.id.ll_info, LinearLayout::class.java)

val Activity.ll_info: LinearLayout get() = (this as AndroidExtensionsBase).ll_info

val Fragment.ll_info: LinearLayout get() = (this as AndroidExtensionsBase).ll_info

private val AndroidExtensionsBase.permission_entry_location: PermissionEntryView get() = findViewByIdCached(this, R.id.permission_entry_location, PermissionEntryView::class.java)

val Activity.permission_entry_location: PermissionEntryView get() = (this as AndroidExtensionsBase).permission_entry_location

val Fragment.permission_entry_location: PermissionEntryView get() = (this as AndroidExtensionsBase).permission_entry_location

private val AndroidExtensionsBase.tv_area_name: TextView get() = findViewByIdCached(this, R.id.tv_area_name, TextView::class.java)

val Activity.tv_area_name: TextView get() = (this as AndroidExtensionsBase).tv_area_name

val Fragment.tv_area_name: TextView get() = (this as AndroidExtensionsBase).tv_area_name

private val AndroidExtensionsBase.tv_title: TextView get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Activity.tv_title: TextView get() = (this as AndroidExtensionsBase).tv_title

val Fragment.tv_title: TextView get() = (this as AndroidExtensionsBase).tv_title

/**
 * tv_departure_time exists only in this v3 set, while the v2 View getters have tabLayout,
 * btn_transfer and tv_title2 instead, so code shared between both layouts cannot rely on these
 * ids.
 */
private val AndroidExtensionsBase.tv_departure_time: TextView get() = findViewByIdCached(this, R.id.tv_departure_time, TextView::class.java)

val Activity.tv_departure_time: TextView get() = (this as AndroidExtensionsBase).tv_departure_time

val Fragment.tv_departure_time: TextView get() = (this as AndroidExtensionsBase).tv_departure_time

private val AndroidExtensionsBase.ed_up_bus_station: TextView get() = findViewByIdCached(this, R.id.ed_up_bus_station, TextView::class.java)

val Activity.ed_up_bus_station: TextView get() = (this as AndroidExtensionsBase).ed_up_bus_station

val Fragment.ed_up_bus_station: TextView get() = (this as AndroidExtensionsBase).ed_up_bus_station

private val AndroidExtensionsBase.ed_down_bus_station: TextView get() = findViewByIdCached(this, R.id.ed_down_bus_station, TextView::class.java)

val Activity.ed_down_bus_station: TextView get() = (this as AndroidExtensionsBase).ed_down_bus_station

val Fragment.ed_down_bus_station: TextView get() = (this as AndroidExtensionsBase).ed_down_bus_station

private val AndroidExtensionsBase.btn_operating_area: MaterialButton get() = findViewByIdCached(this, R.id.btn_operating_area, MaterialButton::class.java)

val Activity.btn_operating_area: MaterialButton get() = (this as AndroidExtensionsBase).btn_operating_area

val Fragment.btn_operating_area: MaterialButton get() = (this as AndroidExtensionsBase).btn_operating_area

/**
 * Typed as ImageView despite its prefix, matching the v2 getter for the same id.
 */
private val AndroidExtensionsBase.tv_orientation: ImageView get() = findViewByIdCached(this, R.id.tv_orientation, ImageView::class.java)

val Activity.tv_orientation: ImageView get() = (this as AndroidExtensionsBase).tv_orientation

val Fragment.tv_orientation: ImageView get() = (this as AndroidExtensionsBase).tv_orientation
