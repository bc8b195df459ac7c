/*
 * Exposes views of the station call-bus confirm layout as extension properties, each backed by
 * AndroidExtensionsBase.findViewByIdCached. Every id appears in three forms. A private one on
 * AndroidExtensionsBase calls the lookup on its receiver directly. Public Activity and Fragment
 * ones first cast the receiver with `as`, so they work only on hosts that implement
 * AndroidExtensionsBase; any other host makes the getter throw ClassCastException. In each form
 * the receiver is both the object the lookup runs on and its first argument. The ETA, track and
 * line/direction/station views are separate ids, each fetched by its own property read.
 */
package kotlinx.android.synthetic.main.custom_fragment_station_call_bus_confirm

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private receiver form. AndroidExtensionsBase already provides findViewByIdCached, so no cast is
 * needed, and the property is visible only inside this file.
 */
private val AndroidExtensionsBase.scroll_content: ScrollView
        get() = this.findViewByIdCached(this, R.id.scroll_content, ScrollView::class.java)

public val Activity.scroll_content: ScrollView
        get() {
            // The compiler does not check this `as` cast. An Activity that does not implement
            // AndroidExtensionsBase fails here with ClassCastException before any lookup runs.
            val base = this as AndroidExtensionsBase
            // The same base object is both the method's receiver and its first argument, so the
            // host doing the lookup and the host handed to it are always one object.
            return base.findViewByIdCached(base, R.id.scroll_content, ScrollView::class.java)
        }

public val Fragment.scroll_content: ScrollView
        get() {
            // The cast is applied to the Fragment itself, not its activity. A fragment lacking the
            // interface fails even when its activity implements it.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.scroll_content, ScrollView::class.java)
        }

private val AndroidExtensionsBase.tv_hint: TextView
        get() = this.findViewByIdCached(this, R.id.tv_hint, TextView::class.java)

public val Activity.tv_hint: TextView
        get() {
            // The class literal decides the returned type. The getter returns the lookup result
            // directly, so the literal must match the declared TextView type.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_hint, TextView::class.java)
        }

public val Fragment.tv_hint: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_hint, TextView::class.java)
        }

/**
 * ETA 分钟数容器
 *
 */
private val AndroidExtensionsBase.ll_eta_nums: LinearLayout
        get() = this.findViewByIdCached(this, R.id.ll_eta_nums, LinearLayout::class.java)

/**
 * ETA 分钟数容器
 *
 */
public val Activity.ll_eta_nums: LinearLayout
        get() {
            // ll_eta_nums, tv_eta_minutes and tv_eta_minutes_unit are separate ids. The container,
            // the minutes value and its unit are each fetched by their own read.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.ll_eta_nums, LinearLayout::class.java)
        }

/**
 * ETA 分钟数容器
 *
 */
public val Fragment.ll_eta_nums: LinearLayout
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.ll_eta_nums, LinearLayout::class.java)
        }

/**
 * ETA 分钟数值
 *
 */
private val AndroidExtensionsBase.tv_eta_minutes: TextView
        get() = this.findViewByIdCached(this, R.id.tv_eta_minutes, TextView::class.java)

/**
 * ETA 分钟数值
 *
 */
public val Activity.tv_eta_minutes: TextView
        get() {
            // Reading the minutes view does not touch ll_eta_nums. Acting on the container needs a
            // separate read of that property.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_eta_minutes, TextView::class.java)
        }

/**
 * ETA 分钟数值
 *
 */
public val Fragment.tv_eta_minutes: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_eta_minutes, TextView::class.java)
        }

/**
 * ETA 分钟数单位
 *
 */
private val AndroidExtensionsBase.tv_eta_minutes_unit: TextView
        get() = this.findViewByIdCached(this, R.id.tv_eta_minutes_unit, TextView::class.java)

/**
 * ETA 分钟数单位
 *
 */
public val Activity.tv_eta_minutes_unit: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_eta_minutes_unit, TextView::class.java)
        }

/**
 * ETA 分钟数单位
 *
 */
public val Fragment.tv_eta_minutes_unit: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_eta_minutes_unit, TextView::class.java)
        }

/**
 * ETA 距离数值
 *
 */
private val AndroidExtensionsBase.tv_eta_distance: TextView
        get() = this.findViewByIdCached(this, R.id.tv_eta_distance, TextView::class.java)

/**
 * ETA 距离数值
 *
 */
public val Activity.tv_eta_distance: TextView
        get() {
            // Distance mirrors the minutes pair: the value is in tv_eta_distance and the unit in
            // tv_eta_distance_unit, each needing its own property read.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_eta_distance, TextView::class.java)
        }

/**
 * ETA 距离数值
 *
 */
public val Fragment.tv_eta_distance: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_eta_distance, TextView::class.java)
        }

/**
 * ETA 距离单位
 *
 */
private val AndroidExtensionsBase.tv_eta_distance_unit: TextView
        get() = this.findViewByIdCached(this, R.id.tv_eta_distance_unit, TextView::class.java)

/**
 * ETA 距离单位
 *
 */
public val Activity.tv_eta_distance_unit: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_eta_distance_unit, TextView::class.java)
        }

/**
 * ETA 距离单位
 *
 */
public val Fragment.tv_eta_distance_unit: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_eta_distance_unit, TextView::class.java)
        }

/**
 * ETA 状态提示区域
 *
 */
private val AndroidExtensionsBase.tv_eta_status: TextView
        get() = this.findViewByIdCached(this, R.id.tv_eta_status, TextView::class.java)

/**
 * ETA 状态提示区域
 *
 */
public val Activity.tv_eta_status: TextView
        get() {
            // The status view is independent of the minutes and distance views. No getter here
            // shows or hides one based on another.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_eta_status, TextView::class.java)
        }

/**
 * ETA 状态提示区域
 *
 */
public val Fragment.tv_eta_status: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_eta_status, TextView::class.java)
        }

/**
 * 轨道容器
 *
 */
private val AndroidExtensionsBase.fl_track: FrameLayout
        get() = this.findViewByIdCached(this, R.id.fl_track, FrameLayout::class.java)

/**
 * 轨道容器
 *
 */
public val Activity.fl_track: FrameLayout
        get() {
            // fl_track, track_fill and iv_track_bus are three ids with three lookups. The getters
            // do not relate them, so any placement of the fill or the bus inside the container
            // happens in calling code.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.fl_track, FrameLayout::class.java)
        }

/**
 * 轨道容器
 *
 */
public val Fragment.fl_track: FrameLayout
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.fl_track, FrameLayout::class.java)
        }

/**
 * 轨道填充
 *
 */
private val AndroidExtensionsBase.track_fill: View
        get() = this.findViewByIdCached(this, R.id.track_fill, View::class.java)

/**
 * 轨道填充
 *
 */
public val Activity.track_fill: View
        get() {
            // Declared and looked up as plain View, so callers get only View members without a
            // further cast.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.track_fill, View::class.java)
        }

/**
 * 轨道填充
 *
 */
public val Fragment.track_fill: View
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.track_fill, View::class.java)
        }

/**
 * 公交位置
 *
 */
private val AndroidExtensionsBase.iv_track_bus: ImageView
        get() = this.findViewByIdCached(this, R.id.iv_track_bus, ImageView::class.java)

/**
 * 公交位置
 *
 */
public val Activity.iv_track_bus: ImageView
        get() {
            // Looked up as an ImageView. A layout element of a non-ImageView type would not match
            // this class literal.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.iv_track_bus, ImageView::class.java)
        }

/**
 * 公交位置
 *
 */
public val Fragment.iv_track_bus: ImageView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.iv_track_bus, ImageView::class.java)
        }

/**
 * 余停靠站点数文本
 *
 */
private val AndroidExtensionsBase.tv_remain_stations: TextView
        get() = this.findViewByIdCached(this, R.id.tv_remain_stations, TextView::class.java)

/**
 * 余停靠站点数文本
 *
 */
public val Activity.tv_remain_stations: TextView
        get() {
            // The remaining-stations text is a TextView of its own. Its getter shares nothing with
            // the track views above.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_remain_stations, TextView::class.java)
        }

/**
 * 余停靠站点数文本
 *
 */
public val Fragment.tv_remain_stations: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_remain_stations, TextView::class.java)
        }

private val AndroidExtensionsBase.tv_line_value: TextView
        get() = this.findViewByIdCached(this, R.id.tv_line_value, TextView::class.java)

public val Activity.tv_line_value: TextView
        get() {
            // The line, direction and station value getters follow the same cast-then-lookup
            // steps, differing only in the id.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_line_value, TextView::class.java)
        }

public val Fragment.tv_line_value: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_line_value, TextView::class.java)
        }

private val AndroidExtensionsBase.tv_direction_value: TextView
        get() = this.findViewByIdCached(this, R.id.tv_direction_value, TextView::class.java)

public val Activity.tv_direction_value: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_direction_value, TextView::class.java)
        }

public val Fragment.tv_direction_value: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_direction_value, TextView::class.java)
        }

private val AndroidExtensionsBase.tv_station_value: TextView
        get() = this.findViewByIdCached(this, R.id.tv_station_value, TextView::class.java)

public val Activity.tv_station_value: TextView
        get() {
            // Like every public getter here, this one relies on the cast succeeding before the id
            // is resolved.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_station_value, TextView::class.java)
        }

public val Fragment.tv_station_value: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_station_value, TextView::class.java)
        }

private val AndroidExtensionsBase.tv_confirm_call: TextView
        get() = this.findViewByIdCached(this, R.id.tv_confirm_call, TextView::class.java)

public val Activity.tv_confirm_call: TextView
        get() {
            // Declared and looked up as a TextView, so the element in the layout must be a
            // TextView or a subclass of it.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_confirm_call, TextView::class.java)
        }

public val Fragment.tv_confirm_call: TextView
        get() {
            // Every Fragment getter in this file casts before looking up, so the
            // AndroidExtensionsBase requirement holds for this one too.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_confirm_call, TextView::class.java)
        }
