/*
 * Fetches recharge amount options through HttpPresenter and forwards the ResultBean to
 * onMoneyDefineSuccess, leaving any code check to the view.
 */
package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.BusIcCardMoneyDefine
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 充值金额选项和卡说明 */
class BusIcCardMoneyDefinePresenter : HttpPresenter<BusIcCardMoneyDefinePresenter.BusIcCardMoneyDefineCallback>() {

    /**
     * Implementers also receive the BaseCallback begin, finish and failure hooks.
     */
    interface BusIcCardMoneyDefineCallback : BaseCallback {
        fun onMoneyDefineSuccess(data: ResultBean<BusIcCardMoneyDefine>)
    }

    fun getMoneyDefine() =
        execute(customBusApiService.getMoneyDefine()) { onMoneyDefineSuccess(it) }
}
