package com.vellarex.ibd.base.model.event

/**
 * 用户账号注销事件
 */
class UserAccountDeletedEvent
