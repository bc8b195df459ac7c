/*
 * Pairs a fetch of a card's QR code batch with a local cursor that walks the batch; the cursor
 * keeps its position across fetches until resetQrIndex is called.
 */
package com.vellarex.customize.bus.http.presenter.card

import com.vellarex.customize.bus.http.bean.QrCodeInfoResponse
import com.vellarex.customize.bus.http.bean.QrCodeResponse
import com.vellarex.customize.bus.http.bean.ResultBean
import com.vellarex.customize.bus.http.bean.VellarexQrCodeRequest
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.presenter.HttpPresenter
import com.vellarex.ibd.base.model.base.BaseCallback

/** 乘车二维码：一次取回一批，本地按顺序取当前时间有效的下一张（每张只用一次） */
class QrCodePresenter : HttpPresenter<QrCodePresenter.QrCodeCallback>() {

    interface QrCodeCallback : BaseCallback {
        fun onQrCodeSuccess(data: ResultBean<QrCodeInfoResponse>)
    }

    /**
     * Index of the next unused code; it only grows until resetQrIndex.
     */
    private var qrIndex = 0

    fun getQrCode(cardUuid: String) =
        execute(customBusApiService.getQrCode(VellarexQrCodeRequest(cardUuid))) { onQrCodeSuccess(it) }

    /**
     * Call this when a new batch replaces the list, or the codes at the start of the new list are
     * skipped.
     */
    fun resetQrIndex() {
        qrIndex = 0
    }

    /** 下一张当前有效的二维码；都已用过或过期时返回 null */
    fun getQrCodeFromTime(list: ArrayList<QrCodeResponse>): QrCodeResponse? {
        val now = System.currentTimeMillis()
        while (qrIndex < list.size) {
            val qrCode = list[qrIndex]
            // Example with now = 100 and codes [50,80) and [90,120): the first is passed as
            // expired and the second returned, leaving qrIndex at 2. A code starting at 150
            // returns null without advancing, so it is tried again on the next call.
            if (now < qrCode.startTime) return null
            qrIndex++
            if (now < qrCode.endTime) return qrCode
        }
        return null
    }
}
