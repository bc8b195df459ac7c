/*
 * Places a recharge order for the given request and delivers the created order, still wrapped in
 * ResultBean, to the bound view.
 */
package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.BusCardRechargeOrder
import com.vellarex.customize.bus.http.bean.BusCardRechargeRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 公交卡充值下单 */
class BusIcCardRechargePresenter : HttpPresenter<BusIcCardRechargePresenter.BusIcCardRechargeCallback>() {

    interface BusIcCardRechargeCallback : BaseCallback {
        fun onRechargeOrderSuccess(data: ResultBean<BusCardRechargeOrder>)
    }

    /**
     * Request errors go to onFail instead of this success callback, following HttpPresenter's
     * mapping of onError.
     */
    fun recharge(request: BusCardRechargeRequest) =
        execute(customBusApiService.rechargeOrder(request)) { onRechargeOrderSuccess(it) }
}
