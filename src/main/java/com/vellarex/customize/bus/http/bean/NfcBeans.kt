package com.vellarex.customize.bus.http.bean

/** 按订单号查询（订单状态、支付状态、退款等）：orderUuid 为 App 订单号 */
data class NfcOrderUuidRequest(val orderUuid: String)

/** 订单支付状态：orderStatus "2" 为已支付 */
data class NfcOrderPayStatusResponse(val orderStatus: String?)

/** NFC 充值下单：payAmt 为分，orderId 为卡 SDK 的充值订单号 */
data class NfcYuLinOrderRequest(val cardNo: String, val payAmt: String, val orderId: String)

/** NFC 充值订单：orderId 为 App 订单号，totalPrice 为元 */
data class NfcYuLinOrderResponse(val orderId: String?, val totalPrice: String?)

/** 审卡订单：卡号、持卡人、身份证号、卡 SDK 的年检订单号；orderId 为 App 审卡订单号，创建前为空 */
data class NfcYuLinReviewOrder(
    val cardNo: String,
    val cardholderName: String,
    val idNumber: String,
    val thirdOrderNo: String,
    var orderId: String = "",
)

/** 审卡下单结果：orderId 为 App 审卡订单号 */
data class NfcYuLinReviewOrderResponse(val orderId: String?)

/** 人脸核验的 access token */
data class NfcYuLinReviewToken(val accessToken: String)

/** 身份证识别结果 */
data class OcrData(val name: String?, val idCardNumber: String?)

/** 人脸核验结果：说明、结果码、审卡订单号 */
data class FaceReviewResult(val resultMsg: String?, val resultCode: String?, val orderId: String?)

/** 查询面审待回写的认证单 */
data class RequestNfcReciewOrder(val userId: String)

/** 面审待回写的认证单 */
data class NfcReciewUnDoneOrderData(val orderUuid: String?, val cardNo: String?)

/** 上传照片：base64 图片 */
data class RequestUploadPhonto(val orderUuid: String, val photo: String)

/** 照片比对 */
data class RequestPhotoMatch(val orderUuid: String)

/** 发布认证结果 */
data class NfcReviewPublishResponse(val orderUuid: String?)

/** 一体机下发手机号同步 */
data class NfcSyncWriteRequest(val orderUuid: String, val phone: String)

/** 订单回写：写卡后的订单状态 */
data class NfcOrderStatusReq(val orderUuid: String, val orderStatus: String)

/** 定额卡读卡、写卡：卡号、卡片数据、订单号 */
data class BaoJiNFCReadRequest(val cardNo: String, val cardData: String, val orderUuid: String)

/** 定额卡读卡、写卡结果：发给卡片的指令 */
data class BaoJiNFCReadResponse(val apdu: String?)

/** 补录年份查询 */
data class NfcYearCheckDateRequest(val cardNo: String)

/** 可补录的年份 */
data class NfcYearCheckDateBean(val yearList: List<String>?)

/** 审卡订单详情请求 */
data class NfcReviewOrderDetail(val orderUuid: String)

/** 审卡订单详情 */
data class NfcReviewOrderDetailResponse(val orderUuid: String?, val cardNo: String?, val orderStatus: String?)

/** 定额卡下单：金额为元 */
data class NfcOrderRequest(val cardNo: String, val amount: String)

/** 定额卡订单 */
data class NfcOrderResponse(val orderId: String?, val totalPrice: String?)

/** 定额卡支付 */
data class NfcBJPayRequest(val orderId: String, val payType: String)

/** 定额卡支付调起参数 */
data class NfcBJPayResponse(val payInfo: String?)

/** 交易记录查询 */
data class NfcConsumptionRecordRequest(val cardNo: String)

/** 交易记录：时间、金额（分）、类型 */
data class NfcConsumptionRecordResponse(val tradeTime: String?, val amount: String?, val tradeType: String?)

/** 定额卡确认充值 */
data class NfcConfirmRechargeRequest(val orderUuid: String, val cardNo: String)

/** 确认充值结果：订单状态 */
data class NfcConfirmRecharge(val orderStatus: String?)

/** 班次 */
data class ClassData(val classId: String?, val className: String?)

/** 个人卡信息查询 */
data class NfcgetCardUserInfoRequest(val cardNo: String)

/** 个人卡的持卡人 */
data class NfcgetCardUserInfoResponse(val name: String?, val idCardNo: String?)

/** 卡角色查询 */
data class NfcGetCardRoleRequest(val cardNo: String)

/** 卡角色 */
data class NfcGetCardRoleResponse(val cardRole: String?)
