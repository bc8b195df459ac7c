/*
 * Exposes each view of one layout as a typed property on Activity and Fragment receivers, keyed by
 * the R.id entry of the same name. Every view follows the same three-getter pattern: a private
 * inline getter on AndroidExtensionsBase does the lookup through findViewByIdCached, passing the
 * receiver, the id and the expected class, and two public getters cast an Activity or Fragment to
 * AndroidExtensionsBase and delegate to it. The receiver must therefore implement
 * AndroidExtensionsBase before any of these properties is read.
 */
package kotlinx.android.synthetic.main.custom_fragment_hot_point

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.MapView
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this getter is copied into the two public getters below, so each
 * view's lookup is written once while callers see only the Activity and Fragment forms.
 */
private inline val AndroidExtensionsBase.rootView: ConstraintLayout
    get() = findViewByIdCached(this, R.id.rootView, ConstraintLayout::class.java)

/**
 * The plain as-cast throws ClassCastException at runtime if this Activity does not implement
 * AndroidExtensionsBase; it never yields null.
 */
public val Activity.rootView: ConstraintLayout
    get() = (this as AndroidExtensionsBase).rootView

/**
 * Same cast rule as the Activity form; the Fragment itself, not its view, is passed on as the
 * lookup receiver.
 */
public val Fragment.rootView: ConstraintLayout
    get() = (this as AndroidExtensionsBase).rootView

/**
 * The class argument is also the declared return type, so changing this widget's type in the
 * layout means changing MapView in all three getters for this id.
 */
private inline val AndroidExtensionsBase.line_map_view: MapView
    get() = findViewByIdCached(this, R.id.line_map_view, MapView::class.java)

public val Activity.line_map_view: MapView
    get() = (this as AndroidExtensionsBase).line_map_view

public val Fragment.line_map_view: MapView
    get() = (this as AndroidExtensionsBase).line_map_view

private inline val AndroidExtensionsBase.point_details_root: LinearLayout
    get() = findViewByIdCached(this, R.id.point_details_root, LinearLayout::class.java)

public val Activity.point_details_root: LinearLayout
    get() = (this as AndroidExtensionsBase).point_details_root

public val Fragment.point_details_root: LinearLayout
    get() = (this as AndroidExtensionsBase).point_details_root

/**
 * The id resolves through this module's imported R like every other id here, even though the
 * widget class comes from the base permission package.
 */
private inline val AndroidExtensionsBase.permission_entry_location: PermissionEntryView
    get() = findViewByIdCached(this, R.id.permission_entry_location, PermissionEntryView::class.java)

public val Activity.permission_entry_location: PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_location

public val Fragment.permission_entry_location: PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_location

/**
 * cl_root and rootView are separate ids that both yield a ConstraintLayout, so each is its own
 * lookup and reading one never returns the other.
 */
private inline val AndroidExtensionsBase.cl_root: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

public val Activity.cl_root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_root

public val Fragment.cl_root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_root

private inline val AndroidExtensionsBase.tv_hot_name: TextView
    get() = findViewByIdCached(this, R.id.tv_hot_name, TextView::class.java)

public val Activity.tv_hot_name: TextView
    get() = (this as AndroidExtensionsBase).tv_hot_name

public val Fragment.tv_hot_name: TextView
    get() = (this as AndroidExtensionsBase).tv_hot_name

private inline val AndroidExtensionsBase.tv_hot_address: TextView
    get() = findViewByIdCached(this, R.id.tv_hot_address, TextView::class.java)

public val Activity.tv_hot_address: TextView
    get() = (this as AndroidExtensionsBase).tv_hot_address

public val Fragment.tv_hot_address: TextView
    get() = (this as AndroidExtensionsBase).tv_hot_address

private inline val AndroidExtensionsBase.tv_hot_telPhone: TextView
    get() = findViewByIdCached(this, R.id.tv_hot_telPhone, TextView::class.java)

public val Activity.tv_hot_telPhone: TextView
    get() = (this as AndroidExtensionsBase).tv_hot_telPhone

public val Fragment.tv_hot_telPhone: TextView
    get() = (this as AndroidExtensionsBase).tv_hot_telPhone

private inline val AndroidExtensionsBase.tv_map_link: TextView
    get() = findViewByIdCached(this, R.id.tv_map_link, TextView::class.java)

public val Activity.tv_map_link: TextView
    get() = (this as AndroidExtensionsBase).tv_map_link

public val Fragment.tv_map_link: TextView
    get() = (this as AndroidExtensionsBase).tv_map_link

private inline val AndroidExtensionsBase.rg_menu: RadioGroup
    get() = findViewByIdCached(this, R.id.rg_menu, RadioGroup::class.java)

public val Activity.rg_menu: RadioGroup
    get() = (this as AndroidExtensionsBase).rg_menu

public val Fragment.rg_menu: RadioGroup
    get() = (this as AndroidExtensionsBase).rg_menu

private inline val AndroidExtensionsBase.edt_search: EditText
    get() = findViewByIdCached(this, R.id.edt_search, EditText::class.java)

public val Activity.edt_search: EditText
    get() = (this as AndroidExtensionsBase).edt_search

public val Fragment.edt_search: EditText
    get() = (this as AndroidExtensionsBase).edt_search

/**
 * To add a view to this layout, repeat the three getters with its id and class here and add the
 * matching View getter in the view package file.
 */
private inline val AndroidExtensionsBase.rv_hot: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_hot, RecyclerView::class.java)

public val Activity.rv_hot: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_hot

public val Fragment.rv_hot: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_hot
