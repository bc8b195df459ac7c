/*
 * Queries how much can be withdrawn from a card and passes the ResultBean to
 * onWithdrawalsMoneySuccess through HttpPresenter.
 */
package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.BusCardWithdrawalsMoney
import com.vellarex.customize.bus.http.bean.VellarexQrCodeRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 可提现金额 */
class BusIcCardWithdrawalsMoneyPresenter : HttpPresenter<BusIcCardWithdrawalsMoneyPresenter.BusIcCardWithdrawalsMoneyCallback>() {

    interface BusIcCardWithdrawalsMoneyCallback : BaseCallback {
        fun onWithdrawalsMoneySuccess(data: ResultBean<BusCardWithdrawalsMoney>)
    }

    /**
     * Uses VellarexQrCodeRequest as the card reference, the same type the QR code and coupon calls
     * take.
     */
    fun withdrawalsMoney(request: VellarexQrCodeRequest) =
        execute(customBusApiService.getWithdrawalsMoney(request)) { onWithdrawalsMoneySuccess(it) }
}
