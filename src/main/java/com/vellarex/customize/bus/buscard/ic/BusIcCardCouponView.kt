package com.vellarex.customize.bus.buscard.ic

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.vellarex.customize.bus.buscard.R
import com.vellarex.customize.bus.http.bean.BusIcCouponResponse
import com.vellarex.ibd.base.model.util.dp2px
import com.vellarex.ibd.base.model.util.getFullPath
import com.vellarex.ibd.base.model.util.transferMoneyUnit

class BusIcCardCouponView(context: Context) : FrameLayout(context) {
    init {
        // The layout is inflated without a parent, so its size is set here: full width and 156dp
        // converted to pixels.
        addView(
            LayoutInflater.from(context).inflate(R.layout.card_view_bus_card_coupon, null),
            FrameLayout.LayoutParams.MATCH_PARENT,
            dp2px(context, 156f).toInt()
        )
    }

    fun setCouponInfo(busIcCoupon: BusIcCouponResponse) {
        findViewById<TextView>(R.id.tv_coupon_card_name).text = busIcCoupon.couponName
        findViewById<TextView>(R.id.tv_coupon_card_no).text = "编号：${busIcCoupon.couponNumber}"
        val tv_coupon_card_money = findViewById<TextView>(R.id.tv_coupon_card_money)
        // couponType "2" shows a ride count, and "1" shows money through transferMoneyUnit. "3"
        // shows the value divided by 10, so "85" becomes "8.5折". Any other type shows the raw
        // value. A non-numeric value with type "3" throws NumberFormatException.
        tv_coupon_card_money.text = when (busIcCoupon.couponType) {
            "2" -> {
                "剩余次数 ${busIcCoupon.couponValue}次"
            }
            "1" -> {
                "余额 ${transferMoneyUnit(busIcCoupon.couponValue)}元"
            }
            "3" -> {
                "${(busIcCoupon.couponValue.toDouble() / 10).toString()}折"
            }
            else -> {
                busIcCoupon.couponValue
            }
        }
        // Keeps only the text before the first space of each time, dropping any time-of-day part.
        findViewById<TextView>(R.id.tv_coupon_card_time).text =
            "有效期：${busIcCoupon.useStartTime.split(" ")[0]}~${busIcCoupon.useEndTime.split(" ")[0]}"
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.card_card_bg)
        Glide.with(context).asBitmap()
            .apply(requestOptions)
            .load(getFullPath(busIcCoupon.coverImageUrl))
            .into(findViewById<ImageView>(R.id.iv_pic))
    }
}
