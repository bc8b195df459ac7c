/*
 * Registers a bus card through HttpPresenter; the new card's info reaches onRegisterSuccess inside
 * the unwrapped ResultBean.
 */
package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.BusCardInfoResponse
import com.vellarex.customize.bus.http.bean.VellarexRegisterBusCardRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 开卡 */
class BusIcCardRegisterPresenter : HttpPresenter<BusIcCardRegisterPresenter.BusIcCardRegisterCallback>() {

    interface BusIcCardRegisterCallback : BaseCallback {
        fun onRegisterSuccess(data: ResultBean<BusCardInfoResponse>)
    }

    /**
     * The request is sent as built; no field is checked here before it goes out.
     */
    fun register(request: VellarexRegisterBusCardRequest) =
        execute(customBusApiService.registerBusCard(request)) { onRegisterSuccess(it) }
}
