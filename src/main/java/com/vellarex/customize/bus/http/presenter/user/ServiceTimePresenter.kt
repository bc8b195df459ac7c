/*
 * Fetches the server time as a string and passes the ResultBean to serviceTime on the bound view.
 */
package com.vellarex.customize.bus.http.presenter.user

import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.userApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 服务器时间 */
class ServiceTimePresenter : HttpPresenter<ServiceTimePresenter.ServiceTimeCallback>() {

    interface ServiceTimeCallback : BaseCallback {
        fun serviceTime(data: ResultBean<String>)
    }

    fun getServiceTime() = execute(userApiService.getServiceTime()) { serviceTime(it) }
}
