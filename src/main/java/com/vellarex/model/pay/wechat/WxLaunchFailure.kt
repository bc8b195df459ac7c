package com.vellarex.model.pay.wechat

/** 调起失败原因。 */
enum class WxLaunchFailure { ParamsInvalid, RegisterFailed, SendReqFailed }
