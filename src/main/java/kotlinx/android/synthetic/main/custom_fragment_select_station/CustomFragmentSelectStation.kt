/*
 * Gives Activity and Fragment code direct, typed access to the views of one screen layout through
 * extension properties. For each view, a private inline getter on AndroidExtensionsBase asks
 * findViewByIdCached for the view, passing the R.id constant and the expected class. Two public
 * getters, one on Activity and one on Fragment, cast their receiver to AndroidExtensionsBase and
 * reuse that getter. Because the private getter is inline, its lookup call is copied into both
 * public getters rather than invoked as a separate function. The receiver must implement
 * AndroidExtensionsBase, or the cast throws ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.custom_fragment_select_station

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.MapView
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so callers outside this file reach it only through the Activity and Fragment getters
 * below. Unlike the View-based properties in the line-details package, this goes through the
 * receiver's findViewByIdCached rather than KaceViewUtils.findViewById.
 */
private inline val AndroidExtensionsBase.mapView: MapView
    get() = findViewByIdCached(this, R.id.mapView, MapView::class.java)

/**
 * The as-cast is checked at runtime, so an Activity that does not implement AndroidExtensionsBase
 * fails here with ClassCastException rather than at compile time.
 */
public val Activity.mapView: MapView
    get() = (this as AndroidExtensionsBase).mapView

/**
 * Same cast for fragments, so the requirement to implement AndroidExtensionsBase falls on the
 * concrete Fragment subclass that reads this property.
 */
public val Fragment.mapView: MapView
    get() = (this as AndroidExtensionsBase).mapView

/**
 * Every later view repeats this three-getter pattern. Adding a view means adding all three with
 * the same id and class, so the Activity and Fragment forms stay in step.
 */
private inline val AndroidExtensionsBase.tv_search: TextView
    get() = findViewByIdCached(this, R.id.tv_search, TextView::class.java)

public val Activity.tv_search: TextView
    get() = (this as AndroidExtensionsBase).tv_search

public val Fragment.tv_search: TextView
    get() = (this as AndroidExtensionsBase).tv_search

private inline val AndroidExtensionsBase.iv_center: ImageView
    get() = findViewByIdCached(this, R.id.iv_center, ImageView::class.java)

public val Activity.iv_center: ImageView
    get() = (this as AndroidExtensionsBase).iv_center

public val Fragment.iv_center: ImageView
    get() = (this as AndroidExtensionsBase).iv_center

private inline val AndroidExtensionsBase.station_name_tv: TextView
    get() = findViewByIdCached(this, R.id.station_name_tv, TextView::class.java)

public val Activity.station_name_tv: TextView
    get() = (this as AndroidExtensionsBase).station_name_tv

public val Fragment.station_name_tv: TextView
    get() = (this as AndroidExtensionsBase).station_name_tv

private inline val AndroidExtensionsBase.cl_hot_station: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_hot_station, ConstraintLayout::class.java)

public val Activity.cl_hot_station: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_hot_station

public val Fragment.cl_hot_station: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_hot_station

/**
 * Each property name matches its R.id name. Renaming one means changing the id reference along
 * with all three getters.
 */
private inline val AndroidExtensionsBase.iv1: ImageView
    get() = findViewByIdCached(this, R.id.iv1, ImageView::class.java)

public val Activity.iv1: ImageView
    get() = (this as AndroidExtensionsBase).iv1

public val Fragment.iv1: ImageView
    get() = (this as AndroidExtensionsBase).iv1

private inline val AndroidExtensionsBase.iv2: ImageView
    get() = findViewByIdCached(this, R.id.iv2, ImageView::class.java)

public val Activity.iv2: ImageView
    get() = (this as AndroidExtensionsBase).iv2

public val Fragment.iv2: ImageView
    get() = (this as AndroidExtensionsBase).iv2

private inline val AndroidExtensionsBase.tv_station_name: TextView
    get() = findViewByIdCached(this, R.id.tv_station_name, TextView::class.java)

public val Activity.tv_station_name: TextView
    get() = (this as AndroidExtensionsBase).tv_station_name

public val Fragment.tv_station_name: TextView
    get() = (this as AndroidExtensionsBase).tv_station_name

/**
 * Typed as MaterialButton, and that class is also passed to the lookup, so callers can use its
 * Material members without casting.
 */
private inline val AndroidExtensionsBase.btn_more: MaterialButton
    get() = findViewByIdCached(this, R.id.btn_more, MaterialButton::class.java)

public val Activity.btn_more: MaterialButton
    get() = (this as AndroidExtensionsBase).btn_more

public val Fragment.btn_more: MaterialButton
    get() = (this as AndroidExtensionsBase).btn_more

private inline val AndroidExtensionsBase.ll_hot: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_hot, LinearLayout::class.java)

public val Activity.ll_hot: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_hot

public val Fragment.ll_hot: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_hot

private inline val AndroidExtensionsBase.cl_hot_station_list: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_hot_station_list, ConstraintLayout::class.java)

public val Activity.cl_hot_station_list: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_hot_station_list

public val Fragment.cl_hot_station_list: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_hot_station_list

private inline val AndroidExtensionsBase.rv_hot_station: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_hot_station, RecyclerView::class.java)

public val Activity.rv_hot_station: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_hot_station

public val Fragment.rv_hot_station: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_hot_station

private inline val AndroidExtensionsBase.btn_close: MaterialButton
    get() = findViewByIdCached(this, R.id.btn_close, MaterialButton::class.java)

public val Activity.btn_close: MaterialButton
    get() = (this as AndroidExtensionsBase).btn_close

public val Fragment.btn_close: MaterialButton
    get() = (this as AndroidExtensionsBase).btn_close

private inline val AndroidExtensionsBase.linearLayout6: LinearLayout
    get() = findViewByIdCached(this, R.id.linearLayout6, LinearLayout::class.java)

public val Activity.linearLayout6: LinearLayout
    get() = (this as AndroidExtensionsBase).linearLayout6

public val Fragment.linearLayout6: LinearLayout
    get() = (this as AndroidExtensionsBase).linearLayout6

/**
 * The same name and id also appear as a View extension in the line-details package. The two differ
 * in receiver type (View there, Activity and Fragment here) and in lookup path.
 */
private inline val AndroidExtensionsBase.permission_entry_location: PermissionEntryView
    get() = findViewByIdCached(this, R.id.permission_entry_location, PermissionEntryView::class.java)

public val Activity.permission_entry_location: PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_location

public val Fragment.permission_entry_location: PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_location

private inline val AndroidExtensionsBase.tv_station: TextView
    get() = findViewByIdCached(this, R.id.tv_station, TextView::class.java)

public val Activity.tv_station: TextView
    get() = (this as AndroidExtensionsBase).tv_station

public val Fragment.tv_station: TextView
    get() = (this as AndroidExtensionsBase).tv_station

/**
 * tv10 through tv13 are four separate ids. Each getter is independent, so reading one does not
 * look up the others.
 */
private inline val AndroidExtensionsBase.tv10: TextView
    get() = findViewByIdCached(this, R.id.tv10, TextView::class.java)

public val Activity.tv10: TextView
    get() = (this as AndroidExtensionsBase).tv10

public val Fragment.tv10: TextView
    get() = (this as AndroidExtensionsBase).tv10

private inline val AndroidExtensionsBase.tv11: TextView
    get() = findViewByIdCached(this, R.id.tv11, TextView::class.java)

public val Activity.tv11: TextView
    get() = (this as AndroidExtensionsBase).tv11

public val Fragment.tv11: TextView
    get() = (this as AndroidExtensionsBase).tv11

private inline val AndroidExtensionsBase.tv12: TextView
    get() = findViewByIdCached(this, R.id.tv12, TextView::class.java)

public val Activity.tv12: TextView
    get() = (this as AndroidExtensionsBase).tv12

public val Fragment.tv12: TextView
    get() = (this as AndroidExtensionsBase).tv12

private inline val AndroidExtensionsBase.tv13: TextView
    get() = findViewByIdCached(this, R.id.tv13, TextView::class.java)

public val Activity.tv13: TextView
    get() = (this as AndroidExtensionsBase).tv13

public val Fragment.tv13: TextView
    get() = (this as AndroidExtensionsBase).tv13

/**
 * Declared as Button, and Button is the class passed to the lookup, so callers get Button members
 * directly.
 */
private inline val AndroidExtensionsBase.tv_commit: Button
    get() = findViewByIdCached(this, R.id.tv_commit, Button::class.java)

public val Activity.tv_commit: Button
    get() = (this as AndroidExtensionsBase).tv_commit

public val Fragment.tv_commit: Button
    get() = (this as AndroidExtensionsBase).tv_commit
