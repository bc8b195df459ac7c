package com.vellarex.customize.bus.buscard.event

/**
 * Display name shared by the bus card screens.
 */
const val CARD_NAME = "电子公交卡"
