package com.vellarex.ibd.base.model.event

/**
 * 内嵌网页内容高度变化事件（像素）
 */
class WebViewContentHeightEvent(val height: Int)
