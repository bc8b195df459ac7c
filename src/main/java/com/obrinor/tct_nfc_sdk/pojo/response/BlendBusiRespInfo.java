package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * @Title: BlendBusiRespInfo
 * @Description: TODO(CPU混合圈存响应信息（充值/退货/扣款）)
 */

public class BlendBusiRespInfo extends BaseBusiRespInfo {

}
