/*
 * Backend stand-in: orders and the pay endpoints (pay types of an unpaid order, from the pay-channel
 * dictionary; Alipay and WeChat order strings; order info with its paid state). Other endpoint files
 * create orders with createOrder; nothing here marks an order paid (no payment provider can complete
 * here): only a test may, by setting paid.
 */
package com.vellarex.stub.backend

import com.vellarex.stub.backend.BackendStandIn.fail
import com.vellarex.stub.backend.BackendStandIn.ok
import com.vellarex.stub.backend.BackendStandIn.route
import java.security.MessageDigest
import java.util.UUID

object PayEndpoints {

    /** An order: its id, owner's token, amount in yuan, type and paid state. */
    class Order(val orderId: String, val token: String, val amount: String, val orderType: String) {
        @Volatile var paid = false
    }

    val orders = LinkedHashMap<String, Order>()

    fun createOrder(token: String, amount: String, orderType: String): Order =
        Order(UUID.randomUUID().toString().replace("-", ""), token, amount, orderType).also { orders[it.orderId] = it }

    private fun sha(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    fun register() {
        route("api/appClient/auth/order/v1/getPayTypeByOrderId", signedIn = true) { call ->
            val order = orders[call.str("orderId")] ?: return@route fail("订单不存在")
            if (order.paid) return@route fail("订单已支付")
            ok(mapOf("payTypeList" to AppEndpoints.dictionaries["APC001"].orEmpty().map { it["value"] }, "orderType" to order.orderType))
        }
        route("api/appClient/auth/pay/alipay/v1/appPay", signedIn = true) { call ->
            val order = orders[call.str("orderId")] ?: return@route fail("订单不存在")
            ok("app_id=stand-in&out_trade_no=${order.orderId}&total_amount=${order.amount}&sign=${sha(order.orderId + order.amount)}")
        }
        route("api/appClient/auth/pay/wxPay/v1/appPay", signedIn = true) { call ->
            val order = orders[call.str("orderId")] ?: return@route fail("订单不存在")
            val nonce = UUID.randomUUID().toString().replace("-", "")
            val time = (System.currentTimeMillis() / 1000).toString()
            ok(mapOf(
                "appid" to "wxstandin", "partnerid" to "1900000000", "prepayid" to "wx" + order.orderId,
                "noncestr" to nonce, "timestamp" to time, "sign" to sha(order.orderId + nonce + time), "tradeType" to "Sign=WXPay",
            ))
        }
        route("api/appClient/auth/order/v1/orderInfo", signedIn = true) { call ->
            val order = orders[call.str("orderId")] ?: return@route fail("订单不存在")
            ok(mapOf(
                "orderUuid" to order.orderId, "orderType" to order.orderType, "totalPrice" to order.amount,
                "payStatus" to if (order.paid) "1" else "0", "orderStatus" to if (order.paid) "2" else "1",
            ))
        }
    }
}
