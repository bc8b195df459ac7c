/*
 * Exposes the views of one layout as read-only extension properties on any View, so code holding a
 * root view can write root.line_map_view instead of an explicit lookup. Every getter calls
 * KaceViewUtils.findViewById with the receiver, an R.id constant and the expected class. Nothing
 * is stored here, so each read repeats that call. The receiver should be the view, or an ancestor
 * of the views, that carries these ids.
 */
package kotlinx.android.synthetic.main.custom_fragment_real_bus_line_details.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineChartView
import com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineForecastView
import com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map.LineInfoMapView
import com.kanyun.kace.KaceViewUtils

public val View.rootView: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.rootView, LinearLayout::class.java)

public val View.line_map_view: LineInfoMapView
    get() = KaceViewUtils.findViewById(this, R.id.line_map_view, LineInfoMapView::class.java)

public val View.line_details_root: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.line_details_root, LinearLayout::class.java)

public val View.permission_entry_location: PermissionEntryView
    get() = KaceViewUtils.findViewById(this, R.id.permission_entry_location, PermissionEntryView::class.java)

public val View.tvDropDown: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tvDropDown, TextView::class.java)

public val View.ivDropDown: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.ivDropDown, AppCompatImageView::class.java)

/**
 * Typed as plain View, so only base View members are available without a cast. As in every getter
 * here, the class passed to the lookup matches the declared type.
 */
public val View.viewDropDown: View
    get() = KaceViewUtils.findViewById(this, R.id.viewDropDown, View::class.java)

/**
 * Group is a ConstraintLayout helper that applies its visibility to the views it references, so
 * changing this one object's visibility shows or hides that whole set together.
 */
public val View.group: Group
    get() = KaceViewUtils.findViewById(this, R.id.group, Group::class.java)

public val View.line_forecast_view: LineForecastView
    get() = KaceViewUtils.findViewById(this, R.id.line_forecast_view, LineForecastView::class.java)

public val View.line_notice_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.line_notice_container, FrameLayout::class.java)

public val View.line_chart_view: LineChartView
    get() = KaceViewUtils.findViewById(this, R.id.line_chart_view, LineChartView::class.java)

public val View.bottom_banner: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.bottom_banner, ConstraintLayout::class.java)

public val View.vp_information: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.vp_information, LinearLayout::class.java)

/**
 * This is a getter, not a field, so code that uses it several times in one block can read it once
 * into a local.
 */
public val View.ll_bottom_menu: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_bottom_menu, LinearLayout::class.java)
