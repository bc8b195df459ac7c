/*
 * Fetches a card's coupons by wrapping its uuid in VellarexQrCodeRequest and forwards the list
 * inside its ResultBean.
 */
package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.BusIcCouponResponse
import com.vellarex.customize.bus.http.bean.VellarexQrCodeRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 卡的优惠券 */
class BusIcCouponPresenter : HttpPresenter<BusIcCouponPresenter.BusIcCouponCallback>() {

    interface BusIcCouponCallback : BaseCallback {
        fun busIcCoupon(data: ResultBean<ArrayList<BusIcCouponResponse>>)
    }

    /**
     * Inside the lambda the bound view is the innermost receiver, so busIcCoupon(it) calls the
     * view's method taking ResultBean, not this String overload.
     */
    fun busIcCoupon(cardUuid: String) =
        execute(customBusApiService.getBusCardCoupons(VellarexQrCodeRequest(cardUuid))) { busIcCoupon(it) }
}
