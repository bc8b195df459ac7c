package com.vellarex.customize.bus.buscard.event

/**
 * The poster and the receiver decide what code means.
 */
data class ClosePageEvent(val code: Int)
