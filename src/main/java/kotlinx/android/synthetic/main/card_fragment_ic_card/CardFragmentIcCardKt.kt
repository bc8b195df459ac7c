/*
 * Binds thirteen views of a card screen layout to same-named properties on Activity and Fragment.
 * Each id has one private inline getter on AndroidExtensionsBase, which calls findViewByIdCached
 * with the receiver and the id from the R imported from com.vellarex.customize.bus.buscard. Each
 * id also has two public wrappers that cast an Activity or a Fragment to AndroidExtensionsBase and
 * read that getter. The receiver must implement AndroidExtensionsBase before any property here is
 * read.
 */
package kotlinx.android.synthetic.main.card_fragment_ic_card

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is inline and private, so its body is copied into both public wrappers below rather
 * than called as a shared method. The receiver is passed both as the call target and as the first
 * argument.
 */
private inline val AndroidExtensionsBase.card_tv_card_name: TextView
  get() = this.findViewByIdCached(this, R.id.card_tv_card_name, TextView::class.java)

/**
 * Reading this from an Activity that does not implement AndroidExtensionsBase fails with
 * ClassCastException at the cast, before any lookup runs.
 */
public val Activity.card_tv_card_name: TextView
  get() = (this as AndroidExtensionsBase).card_tv_card_name

/**
 * The Fragment itself is cast and used as the lookup receiver, not its host Activity.
 */
public val Fragment.card_tv_card_name: TextView
  get() = (this as AndroidExtensionsBase).card_tv_card_name

private inline val AndroidExtensionsBase.card_iv_qr_code: ImageView
  get() = this.findViewByIdCached(this, R.id.card_iv_qr_code, ImageView::class.java)

public val Activity.card_iv_qr_code: ImageView
  get() = (this as AndroidExtensionsBase).card_iv_qr_code

public val Fragment.card_iv_qr_code: ImageView
  get() = (this as AndroidExtensionsBase).card_iv_qr_code

/**
 * The id is requested with ProgressBar::class.java, so the declared type and the class argument
 * must change together if the widget in the layout changes.
 */
private inline val AndroidExtensionsBase.card_progress_root: ProgressBar
  get() = this.findViewByIdCached(this, R.id.card_progress_root, ProgressBar::class.java)

public val Activity.card_progress_root: ProgressBar
  get() = (this as AndroidExtensionsBase).card_progress_root

public val Fragment.card_progress_root: ProgressBar
  get() = (this as AndroidExtensionsBase).card_progress_root

private inline val AndroidExtensionsBase.card_tv_qr_refresh: TextView
  get() = this.findViewByIdCached(this, R.id.card_tv_qr_refresh, TextView::class.java)

public val Activity.card_tv_qr_refresh: TextView
  get() = (this as AndroidExtensionsBase).card_tv_qr_refresh

public val Fragment.card_tv_qr_refresh: TextView
  get() = (this as AndroidExtensionsBase).card_tv_qr_refresh

/**
 * The bare name line becomes an extension on every Activity and Fragment in files that import this
 * package. A same-named property brought in by another import must then be aliased.
 */
private inline val AndroidExtensionsBase.line: View
  get() = this.findViewByIdCached(this, R.id.line, View::class.java)

/**
 * The view is requested as a plain View, so callers get only View members unless they cast it.
 */
public val Activity.line: View
  get() = (this as AndroidExtensionsBase).line

public val Fragment.line: View
  get() = (this as AndroidExtensionsBase).line

/**
 * Every lookup here refers to an R.id field from the same import, so all thirteen ids must exist
 * in that resource package or this file will not compile.
 */
private inline val AndroidExtensionsBase.card_tv_balance: TextView
  get() = this.findViewByIdCached(this, R.id.card_tv_balance, TextView::class.java)

public val Activity.card_tv_balance: TextView
  get() = (this as AndroidExtensionsBase).card_tv_balance

public val Fragment.card_tv_balance: TextView
  get() = (this as AndroidExtensionsBase).card_tv_balance

private inline val AndroidExtensionsBase.card_info_read: TextView
  get() = this.findViewByIdCached(this, R.id.card_info_read, TextView::class.java)

public val Activity.card_info_read: TextView
  get() = (this as AndroidExtensionsBase).card_info_read

public val Fragment.card_info_read: TextView
  get() = (this as AndroidExtensionsBase).card_info_read

private inline val AndroidExtensionsBase.card_li_fast_quick: TextView
  get() = this.findViewByIdCached(this, R.id.card_li_fast_quick, TextView::class.java)

public val Activity.card_li_fast_quick: TextView
  get() = (this as AndroidExtensionsBase).card_li_fast_quick

public val Fragment.card_li_fast_quick: TextView
  get() = (this as AndroidExtensionsBase).card_li_fast_quick

/**
 * The container is typed as RelativeLayout. The button inside the QR status area is still reached
 * through its own property below, not through this container.
 */
private inline val AndroidExtensionsBase.card_rl_qr_status: RelativeLayout
  get() = this.findViewByIdCached(this, R.id.card_rl_qr_status, RelativeLayout::class.java)

public val Activity.card_rl_qr_status: RelativeLayout
  get() = (this as AndroidExtensionsBase).card_rl_qr_status

public val Fragment.card_rl_qr_status: RelativeLayout
  get() = (this as AndroidExtensionsBase).card_rl_qr_status

/**
 * The view is requested as Button rather than TextView, so callers keep the Button type without
 * casting.
 */
private inline val AndroidExtensionsBase.card_btn_qr_status: Button
  get() = this.findViewByIdCached(this, R.id.card_btn_qr_status, Button::class.java)

public val Activity.card_btn_qr_status: Button
  get() = (this as AndroidExtensionsBase).card_btn_qr_status

public val Fragment.card_btn_qr_status: Button
  get() = (this as AndroidExtensionsBase).card_btn_qr_status

private inline val AndroidExtensionsBase.card_iv_information: ImageView
  get() = this.findViewByIdCached(this, R.id.card_iv_information, ImageView::class.java)

public val Activity.card_iv_information: ImageView
  get() = (this as AndroidExtensionsBase).card_iv_information

public val Fragment.card_iv_information: ImageView
  get() = (this as AndroidExtensionsBase).card_iv_information

/**
 * This id has no card_ prefix but follows the same lookup path. Renaming it in the layout breaks
 * the R.id.tv_explain reference, and all three declarations must be updated together.
 */
private inline val AndroidExtensionsBase.tv_explain: TextView
  get() = this.findViewByIdCached(this, R.id.tv_explain, TextView::class.java)

public val Activity.tv_explain: TextView
  get() = (this as AndroidExtensionsBase).tv_explain

public val Fragment.tv_explain: TextView
  get() = (this as AndroidExtensionsBase).tv_explain

/**
 * The view is typed as FrameLayout, so callers can add or replace children in this container
 * directly.
 */
private inline val AndroidExtensionsBase.vp_information: FrameLayout
  get() = this.findViewByIdCached(this, R.id.vp_information, FrameLayout::class.java)

/**
 * The Activity and Fragment versions share the inline body above, so changing its id or type
 * changes both wrappers at once.
 */
public val Activity.vp_information: FrameLayout
  get() = (this as AndroidExtensionsBase).vp_information

public val Fragment.vp_information: FrameLayout
  get() = (this as AndroidExtensionsBase).vp_information
