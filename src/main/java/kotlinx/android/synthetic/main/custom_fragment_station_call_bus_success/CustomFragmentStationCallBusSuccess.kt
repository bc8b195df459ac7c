/*
 * Gives Activities and Fragments typed access to views of one layout, keyed by fixed resource ids.
 * Each id has three getters: a private one on AndroidExtensionsBase, and public ones on Activity
 * and Fragment. Every getter ends in findViewByIdCached with the receiver, the id and the expected
 * class. The public getters first cast the receiver to AndroidExtensionsBase, so the Activity or
 * Fragment must implement it or the read throws ClassCastException. Any caching lives in
 * findViewByIdCached; nothing in this file holds state.
 */
package kotlinx.android.synthetic.main.custom_fragment_station_call_bus_success

/**
 * Private, so only this file can call it; the receiver already is an AndroidExtensionsBase, so
 * findViewByIdCached is called without a cast and with this as both the call receiver and the
 * first argument.
 */
private val com.kanyun.kace.AndroidExtensionsBase.fl_hero_icon: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.fl_hero_icon,
            android.widget.FrameLayout::class.java)

/**
 * The as cast is checked only at run time, so an Activity that does not implement
 * AndroidExtensionsBase compiles here but throws ClassCastException on the first read. The
 * Activity itself is the object passed as the first argument.
 */
val android.app.Activity.fl_hero_icon: android.widget.FrameLayout
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.fl_hero_icon, android.widget.FrameLayout::class.java)

/**
 * Same pattern for Fragment: the Fragment, not its host Activity, is the object handed to
 * findViewByIdCached. This getter adds no lifecycle check of its own.
 */
val androidx.fragment.app.Fragment.fl_hero_icon: android.widget.FrameLayout
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.fl_hero_icon, android.widget.FrameLayout::class.java)

/**
 * Each id repeats the same three getters. Adding a view means adding all three with the same id
 * and class, since they share nothing but findViewByIdCached.
 */
private val com.kanyun.kace.AndroidExtensionsBase.tv_success_title: android.widget.TextView
    get() = findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_success_title,
            android.widget.TextView::class.java)

val android.app.Activity.tv_success_title: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_success_title, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_success_title: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_success_title, android.widget.TextView::class.java)

private val com.kanyun.kace.AndroidExtensionsBase.tv_success_subtitle: android.widget.TextView
    get() = findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_success_subtitle,
            android.widget.TextView::class.java)

val android.app.Activity.tv_success_subtitle: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_success_subtitle, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_success_subtitle: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_success_subtitle, android.widget.TextView::class.java)

/**
 * The class argument matches the declared LinearLayout type in all three getters for this id.
 * Changing one without the others would give the receivers different types for the same view.
 */
private val com.kanyun.kace.AndroidExtensionsBase.ll_summary_card: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.ll_summary_card,
            android.widget.LinearLayout::class.java)

val android.app.Activity.ll_summary_card: android.widget.LinearLayout
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.ll_summary_card, android.widget.LinearLayout::class.java)

val androidx.fragment.app.Fragment.ll_summary_card: android.widget.LinearLayout
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.ll_summary_card, android.widget.LinearLayout::class.java)

/**
 * Activity and Fragment getters with one name resolve by receiver type at compile time. Code
 * inside a Fragment reads the Fragment version, not the host Activity's.
 */
private val com.kanyun.kace.AndroidExtensionsBase.tv_line_direction: android.widget.TextView
    get() = findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_line_direction,
            android.widget.TextView::class.java)

val android.app.Activity.tv_line_direction: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_line_direction, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_line_direction: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_line_direction, android.widget.TextView::class.java)

private val com.kanyun.kace.AndroidExtensionsBase.tv_station_name: android.widget.TextView
    get() = findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_station_name,
            android.widget.TextView::class.java)

val android.app.Activity.tv_station_name: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_station_name, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_station_name: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_station_name, android.widget.TextView::class.java)

/**
 * Both public getters for this id pass the same id and class; only the receiver handed to
 * findViewByIdCached differs.
 */
private val com.kanyun.kace.AndroidExtensionsBase.ll_eta_strip: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.ll_eta_strip,
            android.widget.LinearLayout::class.java)

val android.app.Activity.ll_eta_strip: android.widget.LinearLayout
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.ll_eta_strip, android.widget.LinearLayout::class.java)

val androidx.fragment.app.Fragment.ll_eta_strip: android.widget.LinearLayout
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.ll_eta_strip, android.widget.LinearLayout::class.java)

/**
 * The private getter for this id is visible only within this file. Outside code reaches the view
 * only through an Activity or Fragment receiver.
 */
private val com.kanyun.kace.AndroidExtensionsBase.tv_eta_summary: android.widget.TextView
    get() = findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_eta_summary,
            android.widget.TextView::class.java)

val android.app.Activity.tv_eta_summary: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_eta_summary, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_eta_summary: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_eta_summary, android.widget.TextView::class.java)

/**
 * The cast happens on every read, not once, so each access through an Activity pays for the type
 * check before findViewByIdCached runs.
 */
private val com.kanyun.kace.AndroidExtensionsBase.tv_back_home: android.widget.TextView
    get() = findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_back_home,
            android.widget.TextView::class.java)

val android.app.Activity.tv_back_home: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_back_home, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_back_home: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_back_home, android.widget.TextView::class.java)

/**
 * The receiver and its AndroidExtensionsBase cast are the same object, so passing this as the
 * first argument gives findViewByIdCached the caller itself as the owner.
 */
private val com.kanyun.kace.AndroidExtensionsBase.tv_view_realbus: android.widget.TextView
    get() = findViewByIdCached(this, com.vellarex.ibd.smart.model.custom.bus.R.id.tv_view_realbus,
            android.widget.TextView::class.java)

val android.app.Activity.tv_view_realbus: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_view_realbus, android.widget.TextView::class.java)

/**
 * Like the other getters, this returns a non-null TextView type. Whether a read before the view
 * exists returns or throws is decided inside findViewByIdCached, not here.
 */
val androidx.fragment.app.Fragment.tv_view_realbus: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).findViewByIdCached(this,
            com.vellarex.ibd.smart.model.custom.bus.R.id.tv_view_realbus, android.widget.TextView::class.java)
