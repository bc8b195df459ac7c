/*
 * Backend stand-in: the bus card endpoints (card types, register, card info and status, ride QR codes
 * with validity times, ride and recharge records by month, coupons, cancel and withdraw, recharge
 * orders). Cards are kept in memory per user token; card types, recharge amounts and the coupons a new
 * card gets are the seed file bus_card.json. A recharge order is a pay order (PayEndpoints): once it is
 * paid, the next look at its card credits it. Rides are taken by the bus reader stand-in [ride], which
 * scans a ride code that the card was given.
 */
package com.vellarex.stub.backend

import com.vellarex.stub.backend.BackendStandIn.fail
import com.vellarex.stub.backend.BackendStandIn.ok
import com.vellarex.stub.backend.BackendStandIn.route
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

object CardEndpoints {
    private class Seed(val cardTypes: List<Map<String, String>>, val moneyDefine: Map<String, Any>, val coupons: List<Map<String, String>>)

    private val seed: Seed by lazy { BackendStandIn.seed("bus_card.json", Seed::class.java) }

    /** A ride code: valid in [startTime, endTime), once. */
    class QrCode(val qrcodeData: String, val startTime: Long, val endTime: Long) {
        var used = false
    }

    /** A card: balance in cents; status 1 applying, 2 in use, 3 frozen, 4 cancelled. */
    class Card(val cardUuid: String, val type: Map<String, String>, val cardNum: String) {
        var balance = 0
        var status = "2"
        var defaultMarker = "1"
        val qrCodes = ArrayList<QrCode>()
        val rides = ArrayList<Map<String, String>>()
        val recharges = ArrayList<Map<String, String>>()
        val coupons = ArrayList<Map<String, String>>()
        /** Recharge orders not credited yet, with their amount in cents. */
        val orders = ArrayList<Pair<PayEndpoints.Order, Int>>()
    }

    /** Each user's cards, by token. */
    val cards = HashMap<String, ArrayList<Card>>()

    private const val QR_BATCH = 5
    private const val QR_VALID_MS = 5 * 60 * 1000L

    private fun time(millis: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(millis))

    private fun cardsOf(token: String) = cards.getOrPut(token) { ArrayList() }

    /** The card named by the request, or with none named the user's default card. */
    private fun cardOf(call: BackendStandIn.Call): Card? {
        val list = cardsOf(call.token)
        val uuid = call.str("cardUuid")
        val card = if (uuid.isEmpty()) list.firstOrNull { it.defaultMarker == "1" } ?: list.firstOrNull() else list.firstOrNull { it.cardUuid == uuid }
        return card?.also { settle(it) }
    }

    /** Credits the card's paid recharge orders. */
    private fun settle(card: Card) {
        val paid = card.orders.filter { it.first.paid }
        paid.forEach { (_, cents) ->
            card.balance += cents
            card.recharges.add(mapOf("payTime" to time(System.currentTimeMillis()), "payMoney" to cents.toString()))
        }
        card.orders.removeAll(paid)
    }

    private fun info(card: Card) = mapOf(
        "cardUuid" to card.cardUuid, "cardName" to card.type["cardName"], "cardNum" to card.cardNum,
        "balance" to card.balance.toString(), "status" to card.status, "ticketPic" to card.type["ticketPic"],
        "defaultMarker" to card.defaultMarker,
    )

    /** The login password rule of the app: 6 to 16 characters. */
    private fun badPassword(call: BackendStandIn.Call) = call.str("password").length !in 6..16

    fun register() {
        route("api/appClient/noAuth/busCard/v1/getBusCardList") { ok(seed.cardTypes) }
        route("api/appClient/noAuth/busCard/v1/getMoneyDefine") { ok(seed.moneyDefine) }
        route("api/appClient/auth/busCard/v1/getCardInfo", signedIn = true) { call ->
            ok(cardsOf(call.token).onEach { settle(it) }.map { info(it) })
        }
        route("api/appClient/auth/busCard/v1/register", signedIn = true) { call ->
            val type = seed.cardTypes.firstOrNull { it["cardTypeUuid"] == call.str("cardTypeUuid") } ?: return@route fail("卡种不存在")
            val list = cardsOf(call.token)
            if (list.any { it.status != "4" }) return@route fail("您已开通公交卡")
            list.forEach { it.defaultMarker = "0" }
            val now = System.currentTimeMillis()
            val card = Card(UUID.randomUUID().toString(), type, "3100" + BackendStandIn.digits(12).joinToString(""))
            seed.coupons.forEach { coupon ->
                card.coupons.add(coupon - "validDays" + mapOf(
                    "couponNumber" to BackendStandIn.digits(10).joinToString(""), "useStartTime" to time(now),
                    "useEndTime" to time(now + (coupon["validDays"]!!.toLong() * 24 * 3600 * 1000)),
                ))
            }
            list.add(card)
            ok(info(card))
        }
        route("api/appClient/auth/busCard/v1/getQrCode", signedIn = true) { call ->
            val card = cardOf(call) ?: return@route fail("未开通公交卡", -1)
            when {
                card.status == "3" -> return@route fail("卡已冻结", -3)
                card.status != "2" -> return@route fail("卡不可用", 3)
                card.balance <= 0 -> return@route fail("余额不足", -2)
            }
            val now = System.currentTimeMillis()
            card.qrCodes.removeAll { it.used || now >= it.endTime }
            val batch = List(QR_BATCH) { QrCode("BUS" + card.cardNum + UUID.randomUUID().toString().replace("-", ""), now, now + QR_VALID_MS) }
            card.qrCodes.addAll(batch)
            ok(mapOf("cardInfo" to info(card), "qrCodeList" to batch))
        }
        route("api/appClient/auth/busCard/v1/consumeRecords", signedIn = true) { call ->
            val card = cardOf(call) ?: return@route fail("卡不存在")
            ok(card.rides.filter { it["onBusTime"]!!.startsWith(call.str("month")) })
        }
        route("api/appClient/auth/busCard/v1/rechargeRecords", signedIn = true) { call ->
            val card = cardOf(call) ?: return@route fail("卡不存在")
            ok(card.recharges.filter { it["payTime"]!!.startsWith(call.str("month")) })
        }
        route("api/appClient/auth/busCard/v1/coupons", signedIn = true) { call ->
            ok(cardOf(call)?.coupons ?: return@route fail("卡不存在"))
        }
        route("api/appClient/auth/busCard/v1/unsubscribe", signedIn = true) { call ->
            if (badPassword(call)) return@route fail("密码错误，请输入6-16位登录密码")
            val card = cardOf(call) ?: return@route fail("卡不存在")
            when {
                card.status == "4" -> return@route fail("卡已注销")
                card.balance > 0 -> return@route fail("卡内还有余额，请先提现")
            }
            card.status = "4"
            card.qrCodes.clear()
            ok(null)
        }
        route("api/appClient/auth/busCard/v1/withdrawalsMoney", signedIn = true) { call ->
            val card = cardOf(call) ?: return@route fail("卡不存在")
            ok(mapOf("canCashOut" to card.balance.toString()))
        }
        route("api/appClient/auth/busCard/v1/withdrawals", signedIn = true) { call ->
            if (badPassword(call)) return@route fail("密码错误，请输入6-16位登录密码")
            val card = cardOf(call) ?: return@route fail("卡不存在")
            when {
                card.status == "3" || card.status == "4" -> return@route fail("卡不可用")
                card.balance <= 0 -> return@route fail("没有可提现的余额")
            }
            card.balance = 0
            card.qrCodes.clear()
            ok(null)
        }
        route("api/appClient/auth/busCard/v1/rechargeOrder", signedIn = true) { call ->
            val card = cardOf(call) ?: return@route fail("卡不存在")
            if (card.status != "2") return@route fail("卡不可用")
            val cents = call.str("money").takeIf { it in (seed.moneyDefine["moneyList"] as List<*>) }?.toInt() ?: return@route fail("充值金额不正确")
            val order = PayEndpoints.createOrder(call.token, String.format("%.2f", cents / 100.0), "busCard")
            card.orders.add(order to cents)
            ok(mapOf("orderId" to order.orderId, "amount" to order.amount))
        }
    }

    /**
     * The bus reader stand-in: scans a ride code on a line and takes the fare (cents) from its card.
     * Returns why it refused, or null when the ride is paid.
     */
    fun ride(qrcodeData: String, lineName: String, fare: Int): String? = synchronized(BackendStandIn) {
        val now = System.currentTimeMillis()
        val card = cards.values.flatten().firstOrNull { card -> card.qrCodes.any { it.qrcodeData == qrcodeData } } ?: return "无效的乘车码"
        val code = card.qrCodes.first { it.qrcodeData == qrcodeData }
        settle(card)
        when {
            code.used || now < code.startTime || now >= code.endTime -> return "乘车码已失效"
            card.status != "2" -> return "卡不可用"
            card.balance < fare -> return "余额不足"
        }
        code.used = true
        card.balance -= fare
        card.rides.add(mapOf("lineName" to lineName, "onBusTime" to time(now), "tradeTime" to time(now), "payPrice" to fare.toString(), "couponPrice" to "0"))
        null
    }
}
