/*
 * Fetches a channel's notices and forwards the ResultBean to zQInformation together with the
 * request's informationType as channelCode.
 */
package com.vellarex.customize.bus.http.presenter.user.zqInformation

import com.vellarex.customize.bus.http.bean.InformationRequest
import com.vellarex.customize.bus.http.bean.InformationResponse
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 资讯列表 */
class InformationPresenter : HttpPresenter<InformationPresenter.ZQInformationCallback>() {

    interface ZQInformationCallback : BaseCallback {
        fun zQInformation(data: ResultBean<ArrayList<InformationResponse>>, channelCode: String)
    }

    /**
     * The channel is taken from the request, not the response, so the callback can tell which
     * channel a reply belongs to.
     */
    fun getZQInformation(request: InformationRequest) =
        execute(customBusApiService.getInformation(request)) { zQInformation(it, request.informationType) }
}
