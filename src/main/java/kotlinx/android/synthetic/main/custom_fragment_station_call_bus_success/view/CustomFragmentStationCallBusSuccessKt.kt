/*
 * Gives any inflated View typed, property-style access to ten children of the station call bus
 * success layout. Each getter passes the receiver, an id from the custom bus module's R class and
 * the expected class to KaceViewUtils.findViewById. Nothing is stored in this file, so every read
 * goes back through KaceViewUtils.
 */
package kotlinx.android.synthetic.main.custom_fragment_station_call_bus_success.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils

/**
 * The class argument fixes the returned type. The id and the class must match the layout element,
 * so changing a view's type in the layout means changing both here.
 */
public val View.fl_hero_icon: FrameLayout
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.fl_hero_icon, FrameLayout::class.java)
	}

public val View.tv_success_title: TextView
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_success_title, TextView::class.java)
	}

public val View.tv_success_subtitle: TextView
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_success_subtitle, TextView::class.java)
	}

public val View.ll_summary_card: LinearLayout
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.ll_summary_card, LinearLayout::class.java)
	}

public val View.tv_line_direction: TextView
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_line_direction, TextView::class.java)
	}

public val View.tv_station_name: TextView
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_station_name, TextView::class.java)
	}

public val View.ll_eta_strip: LinearLayout
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.ll_eta_strip, LinearLayout::class.java)
	}

/**
 * Only the id differs from the other TextView getters. Renaming the id in the layout needs a
 * matching rename here and in every caller.
 */
public val View.tv_eta_summary: TextView
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_eta_summary, TextView::class.java)
	}

public val View.tv_back_home: TextView
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_back_home, TextView::class.java)
	}

public val View.tv_view_realbus: TextView
	get() {
		return KaceViewUtils.findViewById(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_view_realbus, TextView::class.java)
	}
