package com.vellarex.user.event

/**
 * 退出登录事件：isAccountDeleted 为 true 表示账号已注销
 */
class ExitLogin(val isAccountDeleted: Boolean)
