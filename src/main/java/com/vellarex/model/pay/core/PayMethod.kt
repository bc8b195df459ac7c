/*
 * Fixed payment options for previews: alipay and wechat are reusable fields, and each allMethods
 * call builds a new seven-entry list starting with them.
 */
package com.vellarex.model.pay.core

/** 预览用的支付方式 */
object PayMethod {
    val alipay = PayMethodUi(payType = "1", title = "支付宝")
    val wechat = PayMethodUi(payType = "2", title = "微信支付")

    fun allMethods(): List<PayMethodUi> = listOf(
        alipay, wechat,
        PayMethodUi(payType = "8", title = "钱包支付"),
        PayMethodUi(payType = "10", title = "银联支付"),
        PayMethodUi(payType = "11", title = "支付宝免密"),
        PayMethodUi(payType = "12", title = "微信免密"),
        PayMethodUi(payType = "51", title = "支付宝小程序"),
    )
}
