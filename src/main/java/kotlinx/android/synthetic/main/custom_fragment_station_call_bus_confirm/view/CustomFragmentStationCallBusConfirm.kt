/*
 * Exposes child views of one layout as extension properties on any View, so code holding a root
 * view can reach each widget by name. Every getter passes the receiver, a fully qualified resource
 * id and the expected class to KaceViewUtils.findViewById. Nothing in this file stores a result,
 * so each read goes back through that call. The class argument in each getter is the same type the
 * property declares.
 */
package kotlinx.android.synthetic.main.custom_fragment_station_call_bus_confirm.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * The receiver is passed first, so the search is scoped to that view and its descendants rather
 * than to an Activity or Fragment.
 */
val View.scroll_content: ScrollView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.scroll_content,
            android.widget.ScrollView::class.java)

val View.tv_hint: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_hint,
            android.widget.TextView::class.java)

/**
 * Ids come from a fully qualified R class rather than an import, so the lookup does not depend on
 * which module's R the calling code sees.
 */
val View.ll_eta_nums: LinearLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.ll_eta_nums,
            android.widget.LinearLayout::class.java)

val View.tv_eta_minutes: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_eta_minutes,
            android.widget.TextView::class.java)

val View.tv_eta_minutes_unit: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_eta_minutes_unit, android.widget.TextView::class.java)

val View.tv_eta_distance: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_eta_distance, android.widget.TextView::class.java)

val View.tv_eta_distance_unit: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_eta_distance_unit, android.widget.TextView::class.java)

val View.tv_eta_status: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_eta_status, android.widget.TextView::class.java)

val View.fl_track: FrameLayout
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.fl_track,
            android.widget.FrameLayout::class.java)

/**
 * Typed as plain View, so the lookup asks for android.view.View and callers get no widget-specific
 * API from this property.
 */
val View.track_fill: View
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.track_fill,
            android.view.View::class.java)

/**
 * Read this once into a local when a caller needs the same view several times, since this getter
 * keeps no reference between reads.
 */
val View.iv_track_bus: ImageView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.iv_track_bus,
            android.widget.ImageView::class.java)

val View.tv_remain_stations: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_remain_stations, android.widget.TextView::class.java)

val View.tv_line_value: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_line_value,
            android.widget.TextView::class.java)

val View.tv_direction_value: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_direction_value, android.widget.TextView::class.java)

val View.tv_station_value: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_station_value, android.widget.TextView::class.java)

/**
 * Like every getter here, this adds no null or type check of its own; any failure when the id is
 * absent under the receiver comes from findViewById.
 */
val View.tv_confirm_call: TextView
    get() = com.kanyun.kace.KaceViewUtils.findViewById(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_confirm_call, android.widget.TextView::class.java)
