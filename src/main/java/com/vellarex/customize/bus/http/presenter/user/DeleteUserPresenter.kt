/*
 * Deletes the account with the given password and publishes the ResultBean through LiveData
 * instead of a callback interface, so lifecycle-bound observers receive it.
 */
package com.vellarex.customize.bus.http.presenter.user

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.vellarex.customize.bus.http.bean.DeleteUserRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.userApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 注销账号：结果交给 observe 的观察者 */
class DeleteUserPresenter : HttpPresenter<BaseCallback>() {
    /**
     * LiveData keeps the last value, so an observer added later still gets the previous outcome
     * right away.
     */
    private val result = MutableLiveData<ResultBean<Any>>()

    fun observe(owner: LifecycleOwner, observer: Observer<ResultBean<Any>>) = result.observe(owner, observer)

    fun deleteUser(password: String) = execute(userApiService.deleteUser(DeleteUserRequest(password))) { result.value = it }
}
