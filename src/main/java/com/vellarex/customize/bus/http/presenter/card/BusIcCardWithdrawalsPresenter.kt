/*
 * Submits a balance withdrawal and reports the untyped ResultBean to onWithdrawalsSuccess on the
 * bound view.
 */
package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.VellarexUnsubscribeCardRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 提现卡内余额 */
class BusIcCardWithdrawalsPresenter : HttpPresenter<BusIcCardWithdrawalsPresenter.BusIcCardWithdrawalsCallback>() {

    interface BusIcCardWithdrawalsCallback : BaseCallback {
        fun onWithdrawalsSuccess(data: ResultBean<Any>)
    }

    /**
     * Shares VellarexUnsubscribeCardRequest with the unsubscribe call rather than using a request
     * type of its own.
     */
    fun withdrawals(request: VellarexUnsubscribeCardRequest) =
        execute(customBusApiService.withdrawals(request)) { onWithdrawalsSuccess(it) }
}
