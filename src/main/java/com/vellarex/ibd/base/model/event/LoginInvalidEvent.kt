package com.vellarex.ibd.base.model.event

/**
 * 登录已失效事件
 */
class LoginInvalidEvent
