/*
 * Exposes the same custom_fragment_dynamic_line_v2 ids as extension properties on any View, so
 * code holding a view from that layout, such as an inflated root, can reach its children. Each
 * getter calls KaceViewUtils.findViewById with the receiver, the R id and the expected widget
 * class. None of them requires the receiver to implement AndroidExtensionsBase. None has a backing
 * field, so every read repeats the search.
 */
package kotlinx.android.synthetic.main.custom_fragment_dynamic_line_v2.view

import android.view.View
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.KaceViewUtils

@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
/**
 * These names match the Activity and Fragment properties in the parent package but take a View
 * receiver, so both packages can be imported together and the receiver type decides which one a
 * call resolves to.
 */
public val View.container: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(
        this,
        R.id.container,
        android.widget.FrameLayout::class.java,
    )


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
public val View.ll_info: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(
        this,
        R.id.ll_info,
        android.widget.LinearLayout::class.java,
    )


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
/**
 * The search starts from the receiver view, so the caller must pass a view whose subtree holds
 * this id.
 */
public val View.permission_entry_location: com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
    get() = KaceViewUtils.findViewById(
        this,
        R.id.permission_entry_location,
        com.vellarex.ibd.base.model.permission.ui.PermissionEntryView::class.java,
    )


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
public val View.tv_area_name: android.widget.TextView
    get() = KaceViewUtils.findViewById(
        this,
        R.id.tv_area_name,
        android.widget.TextView::class.java,
    )


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
public val View.tv_title: android.widget.TextView
    get() = KaceViewUtils.findViewById(
        this,
        R.id.tv_title,
        android.widget.TextView::class.java,
    )


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
public val View.ed_up_bus_station: android.widget.TextView
    get() = KaceViewUtils.findViewById(
        this,
        R.id.ed_up_bus_station,
        android.widget.TextView::class.java,
    )


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
public val View.ed_down_bus_station: android.widget.TextView
    get() = KaceViewUtils.findViewById(
        this,
        R.id.ed_down_bus_station,
        android.widget.TextView::class.java,
    )


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
public val View.btn_operating_area: com.google.android.material.button.MaterialButton
    get() = KaceViewUtils.findViewById(
        this,
        R.id.btn_operating_area,
        com.google.android.material.button.MaterialButton::class.java,
    )


@Suppress(
    "UNUSED_EXPRESSION",
    "ReplaceGetOrSet",
    "BooleanLiteralArgument",
    "DEPRECATION",
)
/**
 * As in the parent package, tv_orientation is read as an ImageView.
 */
public val View.tv_orientation: android.widget.ImageView
    get() = KaceViewUtils.findViewById(
        this,
        R.id.tv_orientation,
        android.widget.ImageView::class.java,
    )
