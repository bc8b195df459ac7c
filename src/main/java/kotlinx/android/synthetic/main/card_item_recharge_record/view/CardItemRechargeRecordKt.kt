/*
 * Exposes four views of a recharge-record list item as extension properties on any View. Each
 * getter has no stored field, so every read runs KaceViewUtils.findViewById again on the receiver
 * with the view's id and expected class.
 */
package kotlinx.android.synthetic.main.card_item_recharge_record.view

import android.view.View
import android.widget.TextView

import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.KaceViewUtils

val View.iv_icon_pay: TextView
    get() = KaceViewUtils.findViewById(this, `R`.id.iv_icon_pay, TextView::class.java)

val View.tv_time: TextView
    get() = KaceViewUtils.findViewById(this, `R`.id.tv_time, TextView::class.java)

val View.tv_money: TextView
    get() = KaceViewUtils.findViewById(this, `R`.id.tv_money, TextView::class.java)

val View.tv: TextView
    get() = KaceViewUtils.findViewById(this, `R`.id.tv, TextView::class.java)
