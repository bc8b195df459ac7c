/*
 * Base for the Rx-backed presenters: execute hands an Observable to this presenter's single
 * NetExecute and maps its start, finish, error and success callbacks onto the bound view.
 */
package com.vellarex.customize.bus.http.presenter

import com.vellarex.customize.bus.http.config.NetExecute
import com.vellarex.ibd.base.model.base.BaseCallback
import com.vellarex.ibd.base.model.base.BasePresenter

import io.reactivex.Observable

/**
 * 接口请求的 presenter：请求开始、结束、失败都回调给绑定的 callback，成功的数据交给 onSuccess。
 */
open class HttpPresenter<V : BaseCallback> : BasePresenter<V>() {
    private val netExecute = NetExecute()

    protected fun <T : Any> execute(observable: Observable<T>, onSuccess: V.(T) -> Unit) {
        netExecute.execute(observable, object : NetExecute.Callback<T>() {
            override fun onStart() {
                // The safe call drops every event while no view is bound, here and in the three
                // callbacks below.
                instance?.onRequestBegin(this@HttpPresenter)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this@HttpPresenter)
            }

            override fun onError(e: String) {
                instance?.onFail(this@HttpPresenter, e)
            }

            override fun onSuccess(data: T) {
                instance?.onSuccess(data)
            }
        })
    }

    override fun unBindView() {
        super.unBindView()
        // Runs after super.unBindView, so the view is detached before the shared NetExecute is
        // cancelled.
        netExecute.cancel()
    }
}
