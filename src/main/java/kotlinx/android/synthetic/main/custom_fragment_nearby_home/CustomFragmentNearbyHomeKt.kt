/*
 * Exposes the views of the nearby-home fragment layout as typed extension properties on Activity
 * and Fragment, each found by its resource id. Every view gets three declarations: a private
 * inline getter on AndroidExtensionsBase, which passes the receiver, the id and the expected class
 * to findViewByIdCached, and public Activity and Fragment getters that cast the receiver and
 * delegate to it. The host must implement AndroidExtensionsBase, because the `as` cast throws
 * ClassCastException otherwise.
 */
@file:JvmName("CustomFragmentNearbyHomeKt")

package kotlinx.android.synthetic.main.custom_fragment_nearby_home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because it is inline, this getter's body is copied into both public getters below. Because it is
 * private, callers never see the AndroidExtensionsBase receiver and only use the Activity or
 * Fragment form.
 */
private inline val AndroidExtensionsBase.swipeRefreshLayout: SwipeRefreshLayout
        get() = findViewByIdCached(this, R.id.swipeRefreshLayout, SwipeRefreshLayout::class.java)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase fails here at runtime.
 */
val Activity.swipeRefreshLayout: SwipeRefreshLayout
        get() = (this as AndroidExtensionsBase).swipeRefreshLayout

/**
 * The Fragment path follows the same rule as the Activity path, and the same id is resolved
 * through the fragment.
 */
val Fragment.swipeRefreshLayout: SwipeRefreshLayout
        get() = (this as AndroidExtensionsBase).swipeRefreshLayout

private inline val AndroidExtensionsBase.tv_hint_refresh: TextView
        get() = findViewByIdCached(this, R.id.tv_hint_refresh, TextView::class.java)

val Activity.tv_hint_refresh: TextView
        get() = (this as AndroidExtensionsBase).tv_hint_refresh

val Fragment.tv_hint_refresh: TextView
        get() = (this as AndroidExtensionsBase).tv_hint_refresh

private inline val AndroidExtensionsBase.iv: ImageView
        get() = findViewByIdCached(this, R.id.iv, ImageView::class.java)

val Activity.iv: ImageView
        get() = (this as AndroidExtensionsBase).iv

val Fragment.iv: ImageView
        get() = (this as AndroidExtensionsBase).iv

private inline val AndroidExtensionsBase.tvFirstName: TextView
        get() = findViewByIdCached(this, R.id.tvFirstName, TextView::class.java)

val Activity.tvFirstName: TextView
        get() = (this as AndroidExtensionsBase).tvFirstName

val Fragment.tvFirstName: TextView
        get() = (this as AndroidExtensionsBase).tvFirstName

/**
 * Both the id and the property are named view. The requested class is plain View, so any widget
 * that carries this id matches the type.
 */
private inline val AndroidExtensionsBase.view: View
        get() = findViewByIdCached(this, R.id.view, View::class.java)

val Activity.view: View
        get() = (this as AndroidExtensionsBase).view

val Fragment.view: View
        get() = (this as AndroidExtensionsBase).view

private inline val AndroidExtensionsBase.item_station_ll: LinearLayout
        get() = findViewByIdCached(this, R.id.item_station_ll, LinearLayout::class.java)

val Activity.item_station_ll: LinearLayout
        get() = (this as AndroidExtensionsBase).item_station_ll

val Fragment.item_station_ll: LinearLayout
        get() = (this as AndroidExtensionsBase).item_station_ll

private inline val AndroidExtensionsBase.tv_more: TextView
        get() = findViewByIdCached(this, R.id.tv_more, TextView::class.java)

val Activity.tv_more: TextView
        get() = (this as AndroidExtensionsBase).tv_more

val Fragment.tv_more: TextView
        get() = (this as AndroidExtensionsBase).tv_more

/**
 * This reads the same R.id.permission_entry_location constant as the poi_map package's property of
 * the same name. Which one is called depends only on the import.
 */
private inline val AndroidExtensionsBase.permission_entry_location: PermissionEntryView
        get() = findViewByIdCached(this, R.id.permission_entry_location, PermissionEntryView::class.java)

val Activity.permission_entry_location: PermissionEntryView
        get() = (this as AndroidExtensionsBase).permission_entry_location

val Fragment.permission_entry_location: PermissionEntryView
        get() = (this as AndroidExtensionsBase).permission_entry_location

private inline val AndroidExtensionsBase.llStation: LinearLayout
        get() = findViewByIdCached(this, R.id.llStation, LinearLayout::class.java)

val Activity.llStation: LinearLayout
        get() = (this as AndroidExtensionsBase).llStation

val Fragment.llStation: LinearLayout
        get() = (this as AndroidExtensionsBase).llStation
