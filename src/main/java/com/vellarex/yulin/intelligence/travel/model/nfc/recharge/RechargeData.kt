/*
 * Mutable card number, order ids and pay amount for a recharge.
 */
package com.vellarex.yulin.intelligence.travel.model.nfc.recharge

data class RechargeData(
    var cardNo: String = "", var orderId: String = "",
    var orderUuid: String = "", var payAmt: String = ""
)
