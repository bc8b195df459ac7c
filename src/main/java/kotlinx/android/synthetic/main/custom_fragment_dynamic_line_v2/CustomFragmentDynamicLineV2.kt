/*
 * Exposes each view of the custom_fragment_dynamic_line_v2 layout as a typed extension property on
 * Activity and Fragment. For every id, a private inline property on AndroidExtensionsBase calls
 * findViewByIdCached with the R id and the expected widget class. The two public properties then
 * cast their receiver to AndroidExtensionsBase and read that private property. No state is kept
 * here; any caching belongs to the receiver's AndroidExtensionsBase implementation. A property
 * should be read only once the layout holding that id is attached to the receiver.
 */
package kotlinx.android.synthetic.main.custom_fragment_dynamic_line_v2

import android.app.Activity
import androidx.fragment.app.Fragment
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The suppression list is attached only to the private property below; the public Activity and
 * Fragment properties carry no annotation.
 */
@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
/**
 * Because it is private and inline, this getter is copied into both public getters, so the
 * Activity and Fragment paths share one lookup written once. The class argument fixes the declared
 * type, so changing the widget type in the layout means changing it here too.
 */
private inline val AndroidExtensionsBase.container: android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.container, android.widget.FrameLayout::class.java)

/**
 * The unchecked cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so only activities that do may use these properties.
 */
public val Activity.container: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).container

/**
 * The same cast rule applies to fragments; there is no backing field, so each read calls the
 * lookup again.
 */
public val Fragment.container: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).container


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
private inline val AndroidExtensionsBase.ll_info: android.widget.LinearLayout
    get() = findViewByIdCached(this, R.id.ll_info, android.widget.LinearLayout::class.java)

public val Activity.ll_info: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_info

public val Fragment.ll_info: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_info


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
/**
 * The same R id is also read through the station-map layout's accessors, so the view returned
 * depends on which layout is attached to the receiver.
 */
private inline val AndroidExtensionsBase.permission_entry_location: com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
    get() = findViewByIdCached(this, R.id.permission_entry_location, com.vellarex.ibd.base.model.permission.ui.PermissionEntryView::class.java)

public val Activity.permission_entry_location: com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_location

public val Fragment.permission_entry_location: com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_location


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
private inline val AndroidExtensionsBase.tv_area_name: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_area_name, android.widget.TextView::class.java)

public val Activity.tv_area_name: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_area_name

public val Fragment.tv_area_name: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_area_name


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
private inline val AndroidExtensionsBase.tv_title: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_title, android.widget.TextView::class.java)

public val Activity.tv_title: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_title


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
/**
 * The up and down station properties use separate R ids, so swapping those ids in the layout swaps
 * what the two properties return.
 */
private inline val AndroidExtensionsBase.ed_up_bus_station: android.widget.TextView
    get() = findViewByIdCached(this, R.id.ed_up_bus_station, android.widget.TextView::class.java)

public val Activity.ed_up_bus_station: android.widget.TextView
    get() = (this as AndroidExtensionsBase).ed_up_bus_station

public val Fragment.ed_up_bus_station: android.widget.TextView
    get() = (this as AndroidExtensionsBase).ed_up_bus_station


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
private inline val AndroidExtensionsBase.ed_down_bus_station: android.widget.TextView
    get() = findViewByIdCached(this, R.id.ed_down_bus_station, android.widget.TextView::class.java)

public val Activity.ed_down_bus_station: android.widget.TextView
    get() = (this as AndroidExtensionsBase).ed_down_bus_station

public val Fragment.ed_down_bus_station: android.widget.TextView
    get() = (this as AndroidExtensionsBase).ed_down_bus_station


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
/**
 * The declared type is the Material Components MaterialButton, so that library must stay a
 * dependency for this accessor to compile.
 */
private inline val AndroidExtensionsBase.btn_operating_area: com.google.android.material.button.MaterialButton
    get() = findViewByIdCached(this, R.id.btn_operating_area, com.google.android.material.button.MaterialButton::class.java)

public val Activity.btn_operating_area: com.google.android.material.button.MaterialButton
    get() = (this as AndroidExtensionsBase).btn_operating_area

public val Fragment.btn_operating_area: com.google.android.material.button.MaterialButton
    get() = (this as AndroidExtensionsBase).btn_operating_area


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
/**
 * This id is requested as an ImageView, unlike the TextView ids above, so callers get an ImageView
 * and the class argument must stay in step with the layout element.
 */
private inline val AndroidExtensionsBase.tv_orientation: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.tv_orientation, android.widget.ImageView::class.java)

public val Activity.tv_orientation: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).tv_orientation

public val Fragment.tv_orientation: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).tv_orientation
