/*
 * Holds a line's station details; every field defaults to empty, so all are optional.
 */
package com.vellarex.customize.bus.http.bean

data class LineStationNameBean(
    val lineCode: String = "",
    val lineName: String = "",
    val businessType: String = "",
    val directionType: String = "",
    val stationSeq: String = "",
    val stationName: String = ""
)
