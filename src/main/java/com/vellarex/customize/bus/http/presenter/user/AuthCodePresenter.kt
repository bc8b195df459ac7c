/*
 * Fetches the integer list from the authCode endpoint and hands its ResultBean to authCode on the
 * bound view.
 */
package com.vellarex.customize.bus.http.presenter.user

import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.userApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 请求签名的种子 */
class AuthCodePresenter : HttpPresenter<AuthCodePresenter.AuthCodeCallback>() {

    interface AuthCodeCallback : BaseCallback {
        fun authCode(data: ResultBean<ArrayList<Int>>)
    }

    fun getAuthCode() = execute(userApiService.getAuthCode()) { authCode(it) }
}
