package com.vellarex.customize.bus.http.bean

//订单列表结构
data class OrderInfoResponse(
    val orderNumber: String?,
    val createTime: String?,
    val orderUuid: String?,
    val orderStatus: String?,
    val orderTypeDisplay: String?,
    val ticketCount: String,
    val orderTypeIcon: String,
    val orderType: String?,
    val passengerNum: String?,
    val payTime: String?,
    val realPrice: String?,
    val receipt: String?,
    val remark: String?,
    var ticketingInfo: TicketingInfo?,
    val payFlowNumber: String?,
    val payName: String?,
    val orderStatusDisplay: String?,
    val totalPrice: String?,
    val timeLimit: String?,
    val rentalInfo: RentalCarInfo?,
    val productInfo: OrderProductInfo?,
    val charteredInfo: CharteredInfo?,
    val otherInfo: String,
    val lineBizType: String,
    val payStatus: String? = null

)
