package com.vellarex.ibd.smart.model.custom.bus.modular.customized.stationcall

/**
 * 关闭当前页面
 */
data class CloseStationCallBusPage(
    val isClose: Boolean,
)
