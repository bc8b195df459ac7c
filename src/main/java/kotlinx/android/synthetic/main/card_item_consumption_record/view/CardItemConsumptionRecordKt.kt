/*
 * Gives any View typed read-only access to six child views of a consumption-record item layout.
 * Each child is looked up by its R.id through KaceViewUtils.findViewById on the receiver view.
 */
package kotlinx.android.synthetic.main.card_item_consumption_record.view

import android.view.View
import android.widget.TextView

import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.KaceViewUtils

/**
 * These getters are inline, so every read copies the lookup into the call site and runs it again.
 * Code that reads a child several times can keep it in a local.
 */
@Suppress("NOTHING_TO_INLINE")
public inline val View.tv_item_type: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_item_type, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val View.tv_line_name: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_line_name, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val View.tv_time: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_time, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val View.tv_pay_time: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_pay_time, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val View.tv_money: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_money, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val View.tv_money_discount: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_money_discount, TextView::class.java)
