/*
 * For each id, a private inline getter on AndroidExtensionsBase calls findViewByIdCached with the
 * id and the expected class. The public Activity and Fragment getters cast their receiver to
 * AndroidExtensionsBase and forward to it, so the receiver must implement that interface or the
 * first access throws.
 */
package kotlinx.android.synthetic.main.custom_fragment_trip_huainan

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.vellarex.ibd.smart.model.custom.bus.R
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Views of custom_fragment_trip_huainan, looked up through the owner's AndroidExtensionsBase cache.
 */
private inline val AndroidExtensionsBase.button: MaterialButton
    get() = findViewByIdCached(this, R.id.button, MaterialButton::class.java)

/**
 * Other layout packages also declare a button extension for the same receivers, so importing two
 * of them makes the name ambiguous at the call site.
 */
public val Activity.button: MaterialButton
    get() = (this as AndroidExtensionsBase).button

/**
 * Fragments reach the same lookup through the same cast, so the fragment itself must implement
 * AndroidExtensionsBase.
 */
public val Fragment.button: MaterialButton
    get() = (this as AndroidExtensionsBase).button

/**
 * Typed MaterialButton, the same as button, but looked up under its own id.
 */
private inline val AndroidExtensionsBase.fragment_home_search_text: MaterialButton
    get() = findViewByIdCached(this, R.id.fragment_home_search_text, MaterialButton::class.java)

public val Activity.fragment_home_search_text: MaterialButton
    get() = (this as AndroidExtensionsBase).fragment_home_search_text

public val Fragment.fragment_home_search_text: MaterialButton
    get() = (this as AndroidExtensionsBase).fragment_home_search_text

/**
 * rv_menu, spread_information, vp_information and vp_user_notice share the FrameLayout type, so
 * callers needing a subclass must cast.
 */
private inline val AndroidExtensionsBase.rv_menu: FrameLayout
    get() = findViewByIdCached(this, R.id.rv_menu, FrameLayout::class.java)

public val Activity.rv_menu: FrameLayout
    get() = (this as AndroidExtensionsBase).rv_menu

public val Fragment.rv_menu: FrameLayout
    get() = (this as AndroidExtensionsBase).rv_menu

private inline val AndroidExtensionsBase.spread_information: FrameLayout
    get() = findViewByIdCached(this, R.id.spread_information, FrameLayout::class.java)

public val Activity.spread_information: FrameLayout
    get() = (this as AndroidExtensionsBase).spread_information

public val Fragment.spread_information: FrameLayout
    get() = (this as AndroidExtensionsBase).spread_information

private inline val AndroidExtensionsBase.vp_information: FrameLayout
    get() = findViewByIdCached(this, R.id.vp_information, FrameLayout::class.java)

public val Activity.vp_information: FrameLayout
    get() = (this as AndroidExtensionsBase).vp_information

public val Fragment.vp_information: FrameLayout
    get() = (this as AndroidExtensionsBase).vp_information

private inline val AndroidExtensionsBase.vp_user_notice: FrameLayout
    get() = findViewByIdCached(this, R.id.vp_user_notice, FrameLayout::class.java)

public val Activity.vp_user_notice: FrameLayout
    get() = (this as AndroidExtensionsBase).vp_user_notice

public val Fragment.vp_user_notice: FrameLayout
    get() = (this as AndroidExtensionsBase).vp_user_notice

/**
 * fl_info is the one LinearLayout among these accessors.
 */
private inline val AndroidExtensionsBase.fl_info: LinearLayout
    get() = findViewByIdCached(this, R.id.fl_info, LinearLayout::class.java)

public val Activity.fl_info: LinearLayout
    get() = (this as AndroidExtensionsBase).fl_info

public val Fragment.fl_info: LinearLayout
    get() = (this as AndroidExtensionsBase).fl_info

/**
 * scan_icon is typed AppCompatImageView, so callers get image members such as setImageResource
 * directly.
 */
private inline val AndroidExtensionsBase.scan_icon: AppCompatImageView
    get() = findViewByIdCached(this, R.id.scan_icon, AppCompatImageView::class.java)

public val Activity.scan_icon: AppCompatImageView
    get() = (this as AndroidExtensionsBase).scan_icon

public val Fragment.scan_icon: AppCompatImageView
    get() = (this as AndroidExtensionsBase).scan_icon

/**
 * con1 is typed ConstraintLayout, the only ConstraintLayout accessor in this file.
 */
private inline val AndroidExtensionsBase.con1: ConstraintLayout
    get() = findViewByIdCached(this, R.id.con1, ConstraintLayout::class.java)

public val Activity.con1: ConstraintLayout
    get() = (this as AndroidExtensionsBase).con1

public val Fragment.con1: ConstraintLayout
    get() = (this as AndroidExtensionsBase).con1
