package com.vellarex.ibd.smart.model.custom.bus.modular.customized.dynamicLineV3

import com.vellarex.customize.bus.http.bean.LineUuidRequest
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.ibd.base.domain.request.DynamicConnectionAreaStationRequest

/** 定制线路某班次的站点 */
internal suspend fun lineStationResponse(request: DynamicConnectionAreaStationRequest) =
    customBusApiService.getDepartureStation(request)

/** 定制线路的车辆位置 */
internal suspend fun busPositionResponse(uuid: String) =
    customBusApiService.getDynamicBusPosition(LineUuidRequest(uuid))
