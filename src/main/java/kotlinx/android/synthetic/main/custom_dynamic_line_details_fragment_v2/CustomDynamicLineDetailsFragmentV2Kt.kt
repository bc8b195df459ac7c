/*
 * Exposes the views of the dynamic line details fragment layout as properties on Activity and
 * Fragment, from the parent ConstraintLayout down to the station fields, the direction image and
 * the action buttons. Each view has three getters. A private inline one on AndroidExtensionsBase
 * calls findViewByIdCached with the id and the expected class, and public Activity and Fragment
 * ones cast the receiver and delegate to it. The cast is unchecked, so any Activity or Fragment
 * that does not implement AndroidExtensionsBase throws ClassCastException when a getter is used.
 */
package kotlinx.android.synthetic.main.custom_dynamic_line_details_fragment_v2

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
import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class argument is the same type the property declares, so callers get a ConstraintLayout
 * without casting it themselves.
 */
private inline val AndroidExtensionsBase.line_details_parent: ConstraintLayout
    get() = findViewByIdCached(this, R.id.line_details_parent, ConstraintLayout::class.java);

/**
 * Activity does not itself extend AndroidExtensionsBase, so this cast succeeds only for subclasses
 * that implement it.
 */
public val Activity.line_details_parent: ConstraintLayout
    get() = (this as AndroidExtensionsBase).line_details_parent;

public val Fragment.line_details_parent: ConstraintLayout
    get() = (this as AndroidExtensionsBase).line_details_parent;

/**
 * The id resolves against the R class imported from com.vellarex.ibd.smart.model.custom.bus, not any
 * other module's R.
 */
private inline val AndroidExtensionsBase.container: FrameLayout
    get() = findViewByIdCached(this, R.id.container, FrameLayout::class.java);

public val Activity.container: FrameLayout
    get() = (this as AndroidExtensionsBase).container;

/**
 * Returns the same view type from the same id as the Activity getter above; only the receiver
 * differs.
 */
public val Fragment.container: FrameLayout
    get() = (this as AndroidExtensionsBase).container;

private inline val AndroidExtensionsBase.ll_info: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_info, LinearLayout::class.java);

public val Activity.ll_info: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_info;

public val Fragment.ll_info: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_info;

/**
 * Returns PermissionEntryView from the base permission ui package rather than a platform widget,
 * and the class passed here must stay in step with the property type.
 */
private inline val AndroidExtensionsBase.permission_entry_location: PermissionEntryView
    get() = findViewByIdCached(this, R.id.permission_entry_location, PermissionEntryView::class.java);

public val Activity.permission_entry_location: PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_location;

public val Fragment.permission_entry_location: PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_location;

private inline val AndroidExtensionsBase.tv_area_name: TextView
    get() = findViewByIdCached(this, R.id.tv_area_name, TextView::class.java);

public val Activity.tv_area_name: TextView
    get() = (this as AndroidExtensionsBase).tv_area_name;

public val Fragment.tv_area_name: TextView
    get() = (this as AndroidExtensionsBase).tv_area_name;

private inline val AndroidExtensionsBase.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java);

public val Activity.tv_title: TextView
    get() = (this as AndroidExtensionsBase).tv_title;

public val Fragment.tv_title: TextView
    get() = (this as AndroidExtensionsBase).tv_title;

/**
 * TabLayout comes from the Material components library, like the two MaterialButton getters
 * further down.
 */
private inline val AndroidExtensionsBase.tabLayout: TabLayout
    get() = findViewByIdCached(this, R.id.tabLayout, TabLayout::class.java);

public val Activity.tabLayout: TabLayout
    get() = (this as AndroidExtensionsBase).tabLayout;

public val Fragment.tabLayout: TabLayout
    get() = (this as AndroidExtensionsBase).tabLayout;

private inline val AndroidExtensionsBase.btn_transfer: MaterialButton
    get() = findViewByIdCached(this, R.id.btn_transfer, MaterialButton::class.java);

public val Activity.btn_transfer: MaterialButton
    get() = (this as AndroidExtensionsBase).btn_transfer;

public val Fragment.btn_transfer: MaterialButton
    get() = (this as AndroidExtensionsBase).btn_transfer;

/**
 * A second title view, looked up by its own id and kept separate from tv_title above.
 */
private inline val AndroidExtensionsBase.tv_title2: TextView
    get() = findViewByIdCached(this, R.id.tv_title2, TextView::class.java);

public val Activity.tv_title2: TextView
    get() = (this as AndroidExtensionsBase).tv_title2;

public val Fragment.tv_title2: TextView
    get() = (this as AndroidExtensionsBase).tv_title2;

/**
 * Typed as TextView, the same as the down station getter below.
 */
private inline val AndroidExtensionsBase.ed_up_bus_station: TextView
    get() = findViewByIdCached(this, R.id.ed_up_bus_station, TextView::class.java);

public val Activity.ed_up_bus_station: TextView
    get() = (this as AndroidExtensionsBase).ed_up_bus_station;

public val Fragment.ed_up_bus_station: TextView
    get() = (this as AndroidExtensionsBase).ed_up_bus_station;

/**
 * Looked up separately from ed_up_bus_station, so the two station fields are distinct views with
 * distinct ids.
 */
private inline val AndroidExtensionsBase.ed_down_bus_station: TextView
    get() = findViewByIdCached(this, R.id.ed_down_bus_station, TextView::class.java);

public val Activity.ed_down_bus_station: TextView
    get() = (this as AndroidExtensionsBase).ed_down_bus_station;

public val Fragment.ed_down_bus_station: TextView
    get() = (this as AndroidExtensionsBase).ed_down_bus_station;

/**
 * Follows the same cast-and-delegate pattern as btn_transfer and returns a MaterialButton.
 */
private inline val AndroidExtensionsBase.btn_operating_area: MaterialButton
    get() = findViewByIdCached(this, R.id.btn_operating_area, MaterialButton::class.java);

public val Activity.btn_operating_area: MaterialButton
    get() = (this as AndroidExtensionsBase).btn_operating_area;

public val Fragment.btn_operating_area: MaterialButton
    get() = (this as AndroidExtensionsBase).btn_operating_area;

/**
 * Typed as ImageView, so callers get ImageView methods such as setImageResource rather than
 * TextView ones.
 */
private inline val AndroidExtensionsBase.tv_orientation: ImageView
    get() = findViewByIdCached(this, R.id.tv_orientation, ImageView::class.java);

public val Activity.tv_orientation: ImageView
    get() = (this as AndroidExtensionsBase).tv_orientation;

/**
 * As with every other getter here, a Fragment receiver must implement AndroidExtensionsBase for
 * this cast to succeed.
 */
public val Fragment.tv_orientation: ImageView
    get() = (this as AndroidExtensionsBase).tv_orientation;
