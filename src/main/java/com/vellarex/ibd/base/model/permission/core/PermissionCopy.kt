package com.vellarex.ibd.base.model.permission.core

/**
 * User-facing copy supplied by the caller.
 */
data class PermissionCopy(
    val title: String,
    val purpose: String,
)
