package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.DataDictionaryRequest
import com.vellarex.customize.bus.http.bean.DictionaryInfo
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 数据字典 */
class DataDictionaryPresenter : HttpPresenter<DataDictionaryPresenter.DataDictionaryCallback>() {

    interface DataDictionaryCallback : BaseCallback {
        fun onDataDictionarySuccess(data: ResultBean<ArrayList<DictionaryInfo>>)
    }

    fun getDictionaryInfo(request: DataDictionaryRequest) =
        execute(customBusApiService.getDictionary(request)) { onDataDictionarySuccess(it) }
}
