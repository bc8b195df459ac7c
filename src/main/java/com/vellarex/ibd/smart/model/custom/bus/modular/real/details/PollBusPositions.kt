/*
 * Repeatedly reloads bus positions on a fragment every six seconds while the calling coroutine
 * stays active.
 */
package com.vellarex.ibd.smart.model.custom.bus.modular.real.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The first load happens at once, and cancelling the scope ends the loop at the next delay or
 * check.
 */
internal suspend fun CoroutineScope.pollBusPositions(fragment: LineDetailsFragment) {
    while (isActive) {
        fragment.loadBusPosition()
        delay(6000L)
    }
}
