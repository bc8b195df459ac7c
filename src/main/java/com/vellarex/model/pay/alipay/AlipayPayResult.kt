package com.vellarex.model.pay.alipay

/**
 * 将支付宝返回的 `resultStatus`（去除首尾空白后）映射为 [AlipayPayOutcome]：
 *  - `9000` 为成功；
 *  - `6001` 为用户取消；
 *  - `6004`（支付结果未知）/ `8000`（处理中）提示用户去订单详情确认；
 *  - 其余均按失败处理，给出对应文案，并保留原始 `resultStatus` 与 `memo`。
 */
internal fun mapAlipayResultStatus(resultStatus: String?, memo: String?): AlipayPayOutcome =
    when (resultStatus?.trim()) {
        "9000" -> AlipayPayOutcome.Success
        "6001" -> AlipayPayOutcome.Canceled
        "6004", "8000" -> AlipayPayOutcome.Failed(
            "支付结果处理中，请稍后在订单详情确认", resultStatus, memo
        )
        "6002" -> AlipayPayOutcome.Failed(
            "网络不稳定，请检查网络后重试", resultStatus, memo
        )
        "4000" -> AlipayPayOutcome.Failed(
            "支付未完成，本单未扣款，请稍后重试", resultStatus, memo
        )
        "5000" -> AlipayPayOutcome.Failed(
            "该订单已提交过支付，请返回订单详情查看", resultStatus, memo
        )
        else -> AlipayPayOutcome.Failed(
            "支付未完成，本单未扣款，请更换支付方式重试", resultStatus, memo
        )
    }
