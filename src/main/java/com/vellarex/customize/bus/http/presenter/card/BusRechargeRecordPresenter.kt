package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.BusCardRechargeRecordResponse
import com.vellarex.customize.bus.http.bean.BusCardRecordsRequest
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 按月的充值记录 */
class BusRechargeRecordPresenter : HttpPresenter<BusRechargeRecordPresenter.BusCardRecordCallback>() {

    interface BusCardRecordCallback : BaseCallback {
        fun busCardRecordSuccess(data: ResultBean<ArrayList<BusCardRechargeRecordResponse>>)
    }

    fun busCardRecord(request: BusCardRecordsRequest) =
        execute(customBusApiService.getBusCardRechargeRecords(request)) { busCardRecordSuccess(it) }
}
