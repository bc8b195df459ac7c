/*
 * Exposes the money-define layout's tv_name TextView on Activity and Fragment receivers, resolved
 * through the receiver's findViewByIdCached.
 */
package kotlinx.android.synthetic.main.card_item_money_define_view

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This form is private, so only code in this file can use it.
 */
private val AndroidExtensionsBase.tv_name: TextView
  get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

/**
 * The cast throws ClassCastException unless the Activity implements AndroidExtensionsBase.
 */
@Suppress("NOTHING_TO_INLINE")
public inline val Activity.tv_name: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_name, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE")
public inline val Fragment.tv_name: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_name, TextView::class.java) }
