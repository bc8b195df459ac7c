package com.vellarex.ibd.base.model.event

/**
 * 微信授权登录结果：code 为微信返回的授权码
 */
class WxAuthResult(val code: String)
