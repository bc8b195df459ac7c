/*
 * Cancels a card via HttpPresenter and reports the untyped ResultBean to onUnsubscribeSuccess on
 * the bound view.
 */
package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.VellarexUnsubscribeCardRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 注销卡 */
class BusIcCardUnsubscribePresenter : HttpPresenter<BusIcCardUnsubscribePresenter.BusIcCardUnsubscribeCallback>() {

    interface BusIcCardUnsubscribeCallback : BaseCallback {
        /**
         * The data is Any, so the view can act only on the wrapper's status fields.
         */
        fun onUnsubscribeSuccess(data: ResultBean<Any>)
    }

    fun unsubscribe(request: VellarexUnsubscribeCardRequest) =
        execute(customBusApiService.unsubscribeBusCard(request)) { onUnsubscribeSuccess(it) }
}
