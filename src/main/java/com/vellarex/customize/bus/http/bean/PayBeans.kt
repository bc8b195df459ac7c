package com.vellarex.customize.bus.http.bean

/** 下单支付请求 */
data class PayRequest(val orderId: String, val totalPrice: String, val payType: String, val orderType: String)

/** 订单可用的支付方式请求 */
data class PayTypeByOrderIdRequest(val orderId: String)

/** 订单可用的支付方式码和订单类型 */
data class PayTypeByOrderIdResponse(val payTypeList: List<String>?, val orderType: String?)

/** 第三方账号绑定请求 */
data class ThreeAuthRequest(val authCode: String?)

/** 微信支付调起参数 */
data class WXPayResponse(
    val appid: String?,
    val prepayid: String?,
    val partnerid: String?,
    val noncestr: String?,
    val timestamp: String?,
    val sign: String?,
    val tradeType: String?,
)

/** 订单详情请求 */
data class OrderInfoRequest(val orderId: String)

/** 订单的购票信息 */
class TicketingInfo

/** 订单的租车信息 */
class RentalCarInfo

/** 订单的商品信息 */
class OrderProductInfo

/** 订单的包车信息 */
class CharteredInfo
