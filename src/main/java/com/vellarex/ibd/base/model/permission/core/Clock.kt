package com.vellarex.ibd.base.model.permission.core

/**
 * Time source used to stamp permission records.
 */
fun interface Clock {
    /**
     * Read once per finished request and stored as lastResultAt.
     */
    fun now(): Long
}
