/*
 * Exposes the views of the bus line details layout as typed extension properties on Activity and
 * Fragment, each resolved by resource id through findViewByIdCached. Every id appears in three
 * forms: a private property on AndroidExtensionsBase, and public Activity and Fragment properties
 * that cast their receiver to AndroidExtensionsBase and make the same call inside run. Because of
 * that cast, any Activity or Fragment that reads these properties must implement
 * AndroidExtensionsBase, or the read throws ClassCastException. The class literal passed with each
 * id matches the property's declared type, so the layout's widget for that id is expected to be of
 * that class.
 */
package kotlinx.android.synthetic.main.custom_fragment_real_bus_line_details

import android.app.Activity
import androidx.fragment.app.Fragment
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so only code in this file can reach it, and it takes an AndroidExtensionsBase receiver
 * directly with no cast.
 */
private val AndroidExtensionsBase.rootView: android.widget.LinearLayout
  get() = findViewByIdCached(this, R.id.rootView, android.widget.LinearLayout::class.java)

/**
 * Inside run, this is the cast AndroidExtensionsBase, and it is passed as the first argument, so
 * the lookup is made against this Activity instance.
 */
val Activity.rootView: android.widget.LinearLayout
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.rootView, android.widget.LinearLayout::class.java) }

/**
 * Kotlin picks between this and the Activity form by the receiver's static type, so a Fragment
 * always gets this version even if its host Activity has the same property.
 */
val Fragment.rootView: android.widget.LinearLayout
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.rootView, android.widget.LinearLayout::class.java) }

private val AndroidExtensionsBase.line_map_view: com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map.LineInfoMapView
  get() = findViewByIdCached(this, R.id.line_map_view, com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map.LineInfoMapView::class.java)

/**
 * LineInfoMapView is a project view class, and the class literal passed here is the same type the
 * property declares, so callers get it without a cast of their own.
 */
val Activity.line_map_view: com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map.LineInfoMapView
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.line_map_view, com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map.LineInfoMapView::class.java) }

/**
 * The Fragment form casts the Fragment itself, not its host Activity, so it is the fragment class
 * that must implement AndroidExtensionsBase.
 */
val Fragment.line_map_view: com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map.LineInfoMapView
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.line_map_view, com.vellarex.ibd.smart.model.custom.bus.modular.real.details.map.LineInfoMapView::class.java) }

private val AndroidExtensionsBase.line_details_root: android.widget.LinearLayout
  get() = findViewByIdCached(this, R.id.line_details_root, android.widget.LinearLayout::class.java)

val Activity.line_details_root: android.widget.LinearLayout
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.line_details_root, android.widget.LinearLayout::class.java) }

val Fragment.line_details_root: android.widget.LinearLayout
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.line_details_root, android.widget.LinearLayout::class.java) }

/**
 * permission_entry_location is also defined as a View extension in the map fragment package; the
 * different package and receiver keep the two apart, and each call site uses whichever one it
 * imports.
 */
private val AndroidExtensionsBase.permission_entry_location: com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
  get() = findViewByIdCached(this, R.id.permission_entry_location, com.vellarex.ibd.base.model.permission.ui.PermissionEntryView::class.java)

val Activity.permission_entry_location: com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.permission_entry_location, com.vellarex.ibd.base.model.permission.ui.PermissionEntryView::class.java) }

val Fragment.permission_entry_location: com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.permission_entry_location, com.vellarex.ibd.base.model.permission.ui.PermissionEntryView::class.java) }

private val AndroidExtensionsBase.tvDropDown: android.widget.TextView
  get() = findViewByIdCached(this, R.id.tvDropDown, android.widget.TextView::class.java)

/**
 * The three drop-down ids are looked up independently, and each read of any of these properties
 * makes its own call to findViewByIdCached.
 */
val Activity.tvDropDown: android.widget.TextView
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tvDropDown, android.widget.TextView::class.java) }

val Fragment.tvDropDown: android.widget.TextView
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tvDropDown, android.widget.TextView::class.java) }

private val AndroidExtensionsBase.ivDropDown: androidx.appcompat.widget.AppCompatImageView
  get() = findViewByIdCached(this, R.id.ivDropDown, androidx.appcompat.widget.AppCompatImageView::class.java)

val Activity.ivDropDown: androidx.appcompat.widget.AppCompatImageView
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.ivDropDown, androidx.appcompat.widget.AppCompatImageView::class.java) }

val Fragment.ivDropDown: androidx.appcompat.widget.AppCompatImageView
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.ivDropDown, androidx.appcompat.widget.AppCompatImageView::class.java) }

/**
 * Typed as plain android.view.View, so callers see only View members for this id.
 */
private val AndroidExtensionsBase.viewDropDown: android.view.View
  get() = findViewByIdCached(this, R.id.viewDropDown, android.view.View::class.java)

val Activity.viewDropDown: android.view.View
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.viewDropDown, android.view.View::class.java) }

val Fragment.viewDropDown: android.view.View
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.viewDropDown, android.view.View::class.java) }

/**
 * The name group is generic; inside an Activity or Fragment, a member or local named group takes
 * precedence over this extension, because members win over extensions in Kotlin.
 */
private val AndroidExtensionsBase.group: androidx.constraintlayout.widget.Group
  get() = findViewByIdCached(this, R.id.group, androidx.constraintlayout.widget.Group::class.java)

val Activity.group: androidx.constraintlayout.widget.Group
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.group, androidx.constraintlayout.widget.Group::class.java) }

val Fragment.group: androidx.constraintlayout.widget.Group
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.group, androidx.constraintlayout.widget.Group::class.java) }

private val AndroidExtensionsBase.line_forecast_view: com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineForecastView
  get() = findViewByIdCached(this, R.id.line_forecast_view, com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineForecastView::class.java)

/**
 * LineForecastView and LineChartView below come from the same chart package, and each has its own
 * id and class literal, so the two lookups never share a result.
 */
val Activity.line_forecast_view: com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineForecastView
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.line_forecast_view, com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineForecastView::class.java) }

val Fragment.line_forecast_view: com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineForecastView
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.line_forecast_view, com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineForecastView::class.java) }

private val AndroidExtensionsBase.line_notice_container: android.widget.FrameLayout
  get() = findViewByIdCached(this, R.id.line_notice_container, android.widget.FrameLayout::class.java)

val Activity.line_notice_container: android.widget.FrameLayout
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.line_notice_container, android.widget.FrameLayout::class.java) }

val Fragment.line_notice_container: android.widget.FrameLayout
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.line_notice_container, android.widget.FrameLayout::class.java) }

private val AndroidExtensionsBase.line_chart_view: com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineChartView
  get() = findViewByIdCached(this, R.id.line_chart_view, com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineChartView::class.java)

/**
 * Same cast-then-run shape as every other Activity property here; changing the declared type means
 * changing the class literal on the same line to match.
 */
val Activity.line_chart_view: com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineChartView
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.line_chart_view, com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineChartView::class.java) }

val Fragment.line_chart_view: com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineChartView
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.line_chart_view, com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart.LineChartView::class.java) }

private val AndroidExtensionsBase.bottom_banner: androidx.constraintlayout.widget.ConstraintLayout
  get() = findViewByIdCached(this, R.id.bottom_banner, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * bottom_banner is declared as a ConstraintLayout, so code that reads it can use ConstraintLayout
 * members directly.
 */
val Activity.bottom_banner: androidx.constraintlayout.widget.ConstraintLayout
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.bottom_banner, androidx.constraintlayout.widget.ConstraintLayout::class.java) }

val Fragment.bottom_banner: androidx.constraintlayout.widget.ConstraintLayout
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.bottom_banner, androidx.constraintlayout.widget.ConstraintLayout::class.java) }

private val AndroidExtensionsBase.vp_information: android.widget.LinearLayout
  get() = findViewByIdCached(this, R.id.vp_information, android.widget.LinearLayout::class.java)

/**
 * Declared as LinearLayout; the name is kept as it stands, and readers get only LinearLayout
 * members.
 */
val Activity.vp_information: android.widget.LinearLayout
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.vp_information, android.widget.LinearLayout::class.java) }

val Fragment.vp_information: android.widget.LinearLayout
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.vp_information, android.widget.LinearLayout::class.java) }

private val AndroidExtensionsBase.ll_bottom_menu: android.widget.LinearLayout
  get() = findViewByIdCached(this, R.id.ll_bottom_menu, android.widget.LinearLayout::class.java)

/**
 * This is the last lookup in the file; adding an id to the layout means adding all three forms,
 * keeping the id, the class literal and the declared type in step.
 */
val Activity.ll_bottom_menu: android.widget.LinearLayout
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.ll_bottom_menu, android.widget.LinearLayout::class.java) }

val Fragment.ll_bottom_menu: android.widget.LinearLayout
  get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.ll_bottom_menu, android.widget.LinearLayout::class.java) }
