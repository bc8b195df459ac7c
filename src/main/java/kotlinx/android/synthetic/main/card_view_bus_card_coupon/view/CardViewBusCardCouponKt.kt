/*
 * Offers the same coupon card accessors on any View receiver, so the card can be read from a view
 * without an Activity or Fragment. Each getter calls KaceViewUtils.findViewById on the receiver
 * with the id and class. There is no AndroidExtensionsBase cast here, and the lookup runs again on
 * every read.
 */
package kotlinx.android.synthetic.main.card_view_bus_card_coupon.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.KaceViewUtils

val View.`constraintLayout_coupon`: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, `R`.id.constraintLayout_coupon, ConstraintLayout::class.java)

val View.`iv_pic`: ImageView
    get() = KaceViewUtils.findViewById(this, `R`.id.iv_pic, ImageView::class.java)

val View.`tv_coupon_card_money`: TextView
    get() = KaceViewUtils.findViewById(this, `R`.id.tv_coupon_card_money, TextView::class.java)

val View.`tv_coupon_card_name`: TextView
    get() = KaceViewUtils.findViewById(this, `R`.id.tv_coupon_card_name, TextView::class.java)

val View.`tv_coupon_card_no`: TextView
    get() = KaceViewUtils.findViewById(this, `R`.id.tv_coupon_card_no, TextView::class.java)

val View.`tv_coupon_card_time`: TextView
    get() = KaceViewUtils.findViewById(this, `R`.id.tv_coupon_card_time, TextView::class.java)
