/*
 * Backend stand-in: the NFC card app's endpoints (NfcAPiService). The app order for a recharge order of
 * the card SDK is a PayEndpoints order (so the pay dialog can pay it) linked to the SDK order; its pay
 * status reports "2" once that order is paid and then marks the SDK order paid, so that the card write
 * is accepted; while unpaid, its owner's home menu offers it as 待支付订单. The yearly inspection's face
 * path: review orders, the face service's token, the ID-card recognition by order (no recognition runs
 * here: it answers the holder that the review order names) and the face result kept on the order.
 */
package com.vellarex.stub.backend

import com.vellarex.stub.backend.BackendStandIn.fail
import com.vellarex.stub.backend.BackendStandIn.ok
import com.vellarex.stub.backend.BackendStandIn.route
import java.math.BigDecimal
import java.net.URLEncoder
import java.util.UUID

object NfcAppEndpoints {

    /** A review (yearly inspection) order: the card, its holder, the SDK's inspection order and the face result. */
    class ReviewOrder(val orderId: String, val cardNo: String, val name: String, val idNumber: String, val thirdOrderNo: String) {
        var faceResult = ""
    }

    /** The SDK recharge order that an app order pays, and the card it was placed for. */
    private class RechargeOrder(val sdkOrderId: String, val cardNo: String)

    /** App order id to its recharge order. */
    private val rechargeOrders = HashMap<String, RechargeOrder>()
    val reviewOrders = LinkedHashMap<String, ReviewOrder>()

    private fun id() = UUID.randomUUID().toString().replace("-", "")

    /** A text field of a multipart/form-data body. */
    private fun formField(raw: ByteArray, name: String) = Regex("name=\"$name\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)")
        .find(String(raw, Charsets.UTF_8))?.groupValues?.get(1).orEmpty()

    /** The home menu's 待支付订单 for the caller's latest unpaid recharge app order: a route to its pay page with the order. */
    fun unpaidOrderMenu(token: String): List<Map<String, String>> {
        val order = PayEndpoints.orders.values.lastOrNull { it.token == token && !it.paid && it.orderId in rechargeOrders } ?: return emptyList()
        val recharge = rechargeOrders.getValue(order.orderId)
        val fen = BackendStandIn.nfcSdk.order(recharge.sdkOrderId)!!["recharge_amt"].asString
        val query = mapOf("realPrice" to fen, "cardNo" to recharge.cardNo, "orderUuid" to order.orderId, "orderId" to recharge.sdkOrderId)
            .entries.joinToString("") { "&${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        return listOf(mapOf("menuName" to "待支付订单", "menuIcon" to "/file/image/menu_nfc.png", "url" to "/native?pagePath=nfcNoOrderPayAction$query"))
    }

    fun register() {
        route("api/appClient/auth/order/v1/nfcCardRechargeOrderBuy", signedIn = true) { call ->
            val sdkOrderId = call.str("orderId")
            val sdkOrder = BackendStandIn.nfcSdk.order(sdkOrderId) ?: return@route fail("充值订单不存在")
            if (sdkOrder["pay_status"].asString != "0") return@route fail("充值订单已支付")
            if (sdkOrder["recharge_amt"].asString != call.str("payAmt")) return@route fail("充值金额与订单不符")
            val order = rechargeOrders.entries.firstOrNull { it.value.sdkOrderId == sdkOrderId }?.let { PayEndpoints.orders[it.key] }
                ?: PayEndpoints.createOrder(call.token, BigDecimal(call.str("payAmt")).movePointLeft(2).toPlainString(), "nfcRecharge")
                    .also { rechargeOrders[it.orderId] = RechargeOrder(sdkOrderId, call.str("cardNo")) }
            ok(mapOf("orderId" to order.orderId, "totalPrice" to order.amount))
        }
        route("api/appClient/noAuth/nfcRecharge/v1/getOrderPayStatus") { call ->
            val order = PayEndpoints.orders[call.str("orderUuid")] ?: return@route fail("订单不存在")
            if (order.paid) rechargeOrders[order.orderId]?.let { BackendStandIn.nfcSdk.markPaid(it.sdkOrderId, order.orderId) }
            ok(mapOf("orderStatus" to if (order.paid) "2" else "1"))
        }
        route("api/appClient/auth/order/v1/nfcAnnualReviewOrderBuy", signedIn = true) { call ->
            if (call.str("thirdOrderNo").isEmpty() || call.str("idNumber").isEmpty()) return@route fail("审卡信息不完整")
            reviewOrders.values.firstOrNull { it.thirdOrderNo == call.str("thirdOrderNo") }
                ?.let { return@route BackendStandIn.Answer(2, "该年检订单已有审卡订单", mapOf("orderId" to it.orderId)) }
            val order = ReviewOrder(id(), call.str("cardNo"), call.str("cardholderName"), call.str("idNumber"), call.str("thirdOrderNo"))
            reviewOrders[order.orderId] = order
            ok(mapOf("orderId" to order.orderId))
        }
        route("api/appClient/noAuth/nfcRecharge/v1/faceReviewToken") { ok(mapOf("accessToken" to id())) }
        route("api/appClient/noAuth/ocr/v1/idCardOcrByOrder") { call ->
            val order = reviewOrders[formField(call.raw, "orderUuid")] ?: return@route fail("订单不存在")
            if (!String(call.raw, Charsets.UTF_8).contains("name=\"idCardFile\"")) return@route fail("请上传身份证照片")
            ok(mapOf("name" to order.name, "idCardNumber" to order.idNumber))
        }
        route("api/appClient/noAuth/nfcRecharge/v1/faceReviewResult") { call ->
            val order = reviewOrders[call.str("orderId")] ?: return@route fail("订单不存在")
            order.faceResult = call.str("resultCode")
            ok(mapOf("resultMsg" to call.str("resultMsg"), "resultCode" to order.faceResult, "orderId" to order.orderId))
        }
    }
}
