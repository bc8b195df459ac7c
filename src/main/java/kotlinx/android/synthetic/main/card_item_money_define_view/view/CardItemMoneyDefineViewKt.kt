/*
 * Lets any View reach its tv_name TextView child by R.id through KaceViewUtils.findViewById,
 * repeating the lookup on each read.
 */
package kotlinx.android.synthetic.main.card_item_money_define_view.view

import android.view.View
import android.widget.TextView

import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.KaceViewUtils

@Suppress("NOTHING_TO_INLINE")
public inline val View.tv_name: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_name, TextView::class.java)
