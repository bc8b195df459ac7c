package com.vellarex.customize.bus.buscard.event

/**
 * Carries the list position of the chosen card.
 */
data class BusCardChoseEvent(val position: Int)
