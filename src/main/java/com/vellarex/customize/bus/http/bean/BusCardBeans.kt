package com.vellarex.customize.bus.http.bean

/** 公交卡：balance 单位为分；status 1 申请中、2 正常、3 已冻结、4 已注销；defaultMarker 为 "1" 是默认卡 */
data class BusCardInfoResponse(
    val cardUuid: String,
    val cardName: String,
    val cardNum: String,
    val balance: String,
    val status: String,
    val ticketPic: String?,
    val defaultMarker: String?,
)

/** 乘车二维码及卡信息 */
data class QrCodeInfoResponse(val cardInfo: BusCardInfoResponse, val qrCodeList: List<QrCodeResponse>)

/** 一张乘车二维码，在 [startTime, endTime)（毫秒）内有效，只能用一次 */
data class QrCodeResponse(val qrcodeData: String, val startTime: Long, val endTime: Long)

/** 按卡取二维码、可提现金额、优惠券 */
data class VellarexQrCodeRequest(val cardUuid: String)

/** 可开通的卡种 */
data class VellarexBusCard(
    val cardTypeUuid: String,
    val cardName: String,
    val cardDescribe: String?,
    val ticketPic: String?,
    val cardProtocol: String?,
)

/** 开卡 */
data class VellarexRegisterBusCardRequest(val cardTypeUuid: String)

/** 按月（yyyy-MM）查乘车或充值记录 */
data class BusCardRecordsRequest(val cardUuid: String, val month: String)

/** 乘车记录：金额单位为分 */
data class BusCardRecordsResponse(
    val lineName: String,
    val onBusTime: String,
    val tradeTime: String,
    val payPrice: String,
    val couponPrice: String,
)

/** 充值记录：payMoney 单位为分 */
data class BusCardRechargeRecordResponse(val payTime: String, val payMoney: String)

/** 卡优惠券：couponType 1 金额（分）、2 乘车次数、3 折扣（85 为 8.5 折） */
data class BusIcCouponResponse(
    val couponName: String,
    val couponNumber: String,
    val couponType: String,
    val couponValue: String,
    val useStartTime: String,
    val useEndTime: String,
    val coverImageUrl: String?,
)

/** 注销卡、提现：登录密码验证 */
data class VellarexUnsubscribeCardRequest(val phone: String, val password: String, val cardUuid: String, val time: String)

/** 可提现金额（分） */
data class BusCardWithdrawalsMoney(val canCashOut: String?)

/** 充值金额（分）的可选项和卡说明 */
data class BusIcCardMoneyDefine(val cardMark: String?, val moneyList: List<String>?)

/** 充值下单：money 单位为分 */
data class BusCardRechargeRequest(val cardUuid: String, val money: String)

/** 充值订单：amount 单位为元 */
data class BusCardRechargeOrder(val orderId: String, val amount: String)
