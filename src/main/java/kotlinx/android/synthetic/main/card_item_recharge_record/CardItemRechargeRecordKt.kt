/*
 * Provides Activity and Fragment accessors for four TextViews of the recharge-record item layout:
 * iv_icon_pay, tv_time, tv_money and tv. Each getter casts the receiver to AndroidExtensionsBase
 * and fetches the view by R.id through findViewByIdCached. Reading any of them from a host that
 * lacks that base type throws ClassCastException.
 */
package kotlinx.android.synthetic.main.card_item_recharge_record

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * iv_icon_pay is declared as a TextView here, so callers get TextView methods on it.
 */
private val AndroidExtensionsBase.iv_icon_pay: TextView
  get() = findViewByIdCached(this, R.id.iv_icon_pay, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val Activity.iv_icon_pay: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_icon_pay, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE")
public inline val Fragment.iv_icon_pay: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_icon_pay, TextView::class.java) }

private val AndroidExtensionsBase.tv_time: TextView
  get() = findViewByIdCached(this, R.id.tv_time, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val Activity.tv_time: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_time, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE")
public inline val Fragment.tv_time: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_time, TextView::class.java) }

/**
 * R.id.tv_money is the same id constant used by the consumption-record View accessor. Which view
 * it finds depends only on the receiver's own hierarchy.
 */
private val AndroidExtensionsBase.tv_money: TextView
  get() = findViewByIdCached(this, R.id.tv_money, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val Activity.tv_money: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_money, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE")
public inline val Fragment.tv_money: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_money, TextView::class.java) }

private val AndroidExtensionsBase.tv: TextView
  get() = findViewByIdCached(this, R.id.tv, TextView::class.java)

/**
 * The Activity form of tv copies the cast and the lookup into every place it is read.
 */
@Suppress("NOTHING_TO_INLINE")
public inline val Activity.tv: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE")
public inline val Fragment.tv: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv, TextView::class.java) }
