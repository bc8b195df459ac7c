/*
 * Fetches ride records for a BusCardRecordsRequest and passes the whole ResultBean, code and data
 * unchecked, to onRecordSuccess on the bound view.
 */
package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.BusCardRecordsRequest
import com.vellarex.customize.bus.http.bean.BusCardRecordsResponse
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 按月的乘车记录 */
class BusCardRecordsPresenter : HttpPresenter<BusCardRecordsPresenter.BusCardRecordsCallback>() {

    interface BusCardRecordsCallback : BaseCallback {
        fun onRecordSuccess(data: ResultBean<ArrayList<BusCardRecordsResponse>>)
    }

    /**
     * Begin, finish and failure reach the view through the BaseCallback hooks that HttpPresenter
     * drives.
     */
    fun getRecords(request: BusCardRecordsRequest) =
        execute(customBusApiService.getBusCardRecords(request)) { onRecordSuccess(it) }
}
