package com.obrinor.tct_nfc_sdk.pojo.response;

/**
 * @Description: 响应业务数据基类
 */
public class BaseBusiRespInfo {
}
