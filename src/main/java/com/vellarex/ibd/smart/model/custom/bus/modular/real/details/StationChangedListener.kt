/*
 * A callback that hands over a newly chosen station; as a fun interface, it accepts a lambda.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.real.details

import com.vellarex.customize.bus.http.bean.BusStation

/** 地图上点选了另一个站 */
fun interface StationChangedListener {
    fun onStationChanged(station: BusStation)
}
