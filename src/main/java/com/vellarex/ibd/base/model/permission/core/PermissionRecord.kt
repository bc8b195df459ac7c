package com.vellarex.ibd.base.model.permission.core

/**
 * Persisted permission record.
 *
 * The module actively requested at least once
 * Whether it has ever once been granted successfully
 * Remember permanent refusal
 * Whether an expired probe has been performed
 * Most recent operation time
 */
data class PermissionRecord(
    val requested: Boolean = false,
    val everGranted: Boolean = false,
    val permanentlyDenied: Boolean = false,
    val expiryProbeDone: Boolean = false,
    val lastRequestAt: Long = 0L,
    val lastResultAt: Long = 0L,
)
