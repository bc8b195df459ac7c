package com.vellarex.ibd.base.model.router

/**
 * 按路由打开的页面回传结果的事件（EventBus）：router 标明是哪种结果，content 为结果内容（JSON）。
 */
data class RouteData(val router: Int, val content: String?)
