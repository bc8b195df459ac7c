/*
 * Runs an Rx Observable on the IO scheduler and delivers its results on the Android main thread
 * through a four-method Callback. Each subscription is kept in a CompositeDisposable, so cancel
 * drops responses that have not arrived yet, and the instance stays usable afterwards.
 */
package com.vellarex.customize.bus.http.config

import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.cache.UserLoginCache
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** 登录已失效的返回码 */
const val CODE_LOGIN_INVALID = 401

/**
 * 在 IO 线程执行请求，在主线程回调：成功 onSuccess 后 onFinish；失败只回调 onError（原因见 getExceptionMsg）。
 * 返回登录已失效时先重置登录并打开登录页。
 */
class NetExecute {
    private val disposables = CompositeDisposable()

    fun <T : Any> execute(observable: Observable<T>, callback: Callback<T>) {
        // onStart runs synchronously on the calling thread, before the subscription starts.
        callback.onStart()
        disposables.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    checkLogin(data)
                    // checkLogin runs first, so a 401 resets the login before onSuccess still
                    // receives the same data.
                    callback.onSuccess(data)
                    callback.onFinish()
                }, { e -> callback.onError(getExceptionMsg(e)) })
        )
    }

    /** 取消还未返回的请求 */
    fun cancel() = disposables.clear()

    /**
     * onFinish follows only onSuccess; on error only onError runs, and a source that completes
     * with no item triggers none of them.
     */
    abstract class Callback<T> {
        abstract fun onStart()
        abstract fun onFinish()
        abstract fun onError(e: String)
        abstract fun onSuccess(data: T)
    }
}

/** 返回登录已失效：退出登录并打开登录页 */
fun checkLogin(data: Any?) {
    // Only a ResultBean with code 401 resets the login; other types and null pass through.
    if ((data as? ResultBean<*>)?.code == CODE_LOGIN_INVALID) {
        UserLoginCache.loginReset(BaseModelApplication.getContext())
    }
}
