package com.vellarex.customize.bus.buscard.event

/**
 * Carries the list position of the chosen amount entry.
 */
data class MoneyDefineChoseEvent(val position: Int)
