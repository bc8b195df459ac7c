package com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamic.poi

import com.vellarex.ibd.base.model.bean.PoiInfo

/** 站点搜索选中的地点；tag 为发起搜索的地图页 */
data class DynamicPoiEvent(val tag: String, val poiInfo: PoiInfo)

/** 按用户当前位置重新选最近站 */
class SwitchCurrentPosition

/** 切换班次 */
data class SwitchUpAndDown(val departureTimeUuid: String)

/** 切换走向：1 上行，其它下行 */
data class SwitchUpstreamAndDownstream(val type: Int)
