/*
 * Lists the card types that can be opened and passes the ResultBean to onVellarexBusCardSuccess
 * through HttpPresenter.
 */
package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.VellarexBusCard
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 可开通的卡种 */
class VellarexBusCardPresenter : HttpPresenter<VellarexBusCardPresenter.VellarexBusCardPCallback>() {

    interface VellarexBusCardPCallback : BaseCallback {
        fun onVellarexBusCardSuccess(data: ResultBean<List<VellarexBusCard>>)
    }

    /**
     * Calls the noAuth endpoint with no request body.
     */
    fun getBusCardList() =
        execute(customBusApiService.getBusCardList()) { onVellarexBusCardSuccess(it) }
}
