package com.vellarex.ibd.base.model.event

/**
 * 用户登录状态变化事件：0 退出登录，1 登录
 */
class UserLoginChangedEvent(val type: Int)
