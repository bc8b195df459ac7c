/*
 * Wraps one required lineStationId string in an immutable data class.
 */
package com.vellarex.customize.bus.http.bean

data class LineStationNameReq(
    val lineStationId: String
)
