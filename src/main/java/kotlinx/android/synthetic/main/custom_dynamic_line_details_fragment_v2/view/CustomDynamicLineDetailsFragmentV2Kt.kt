/*
 * Exposes views of the custom_dynamic_line_details_fragment_v2 layout as read-only extension
 * properties on any View. Each getter passes the receiver as the search root, plus the R.id and
 * the expected widget class, to KaceViewUtils.findViewById. Nothing is stored in these properties,
 * so every read calls the lookup again. The receiver must be the inflated layout, or an ancestor
 * that contains that id, for the lookup to reach it.
 */
package kotlinx.android.synthetic.main.custom_dynamic_line_details_fragment_v2.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.KaceViewUtils

/**
 * line_details_parent and container use the same id names as the v3 getters, so both files resolve
 * the same R.id values but start from different receivers.
 */
val View.line_details_parent: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.line_details_parent, ConstraintLayout::class.java)

val View.container: FrameLayout get() = KaceViewUtils.findViewById(this, R.id.container, FrameLayout::class.java)

val View.ll_info: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.ll_info, LinearLayout::class.java)

val View.permission_entry_location: PermissionEntryView get() = KaceViewUtils.findViewById(this, R.id.permission_entry_location, PermissionEntryView::class.java)

val View.tv_area_name: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_area_name, TextView::class.java)

val View.tv_title: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

val View.tabLayout: TabLayout get() = KaceViewUtils.findViewById(this, R.id.tabLayout, TabLayout::class.java)

val View.btn_transfer: MaterialButton get() = KaceViewUtils.findViewById(this, R.id.btn_transfer, MaterialButton::class.java)

val View.tv_title2: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_title2, TextView::class.java)

val View.ed_up_bus_station: TextView get() = KaceViewUtils.findViewById(this, R.id.ed_up_bus_station, TextView::class.java)

val View.ed_down_bus_station: TextView get() = KaceViewUtils.findViewById(this, R.id.ed_down_bus_station, TextView::class.java)

val View.btn_operating_area: MaterialButton get() = KaceViewUtils.findViewById(this, R.id.btn_operating_area, MaterialButton::class.java)

/**
 * Declared as ImageView, not TextView, so tv_orientation hands callers an ImageView, and they set
 * drawables on it rather than text.
 */
val View.tv_orientation: ImageView get() = KaceViewUtils.findViewById(this, R.id.tv_orientation, ImageView::class.java)
