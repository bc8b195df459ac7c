/*
 * Loads the user's cards through HttpPresenter and hands the raw ResultBean list to the bound
 * view.
 */
package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.BusCardInfoResponse
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 用户的公交卡 */
class BusIcCardInfoPresenter : HttpPresenter<BusIcCardInfoPresenter.BusIcCardRegisterCallback>() {

    interface BusIcCardRegisterCallback : BaseCallback {
        fun onCardInfoSuccess(data: ResultBean<List<BusCardInfoResponse>>)
    }

    /**
     * Sends no body; each call starts another request on the presenter's shared NetExecute.
     */
    fun getCardInfo() =
        execute(customBusApiService.getCardInfo()) { onCardInfoSuccess(it) }
}
