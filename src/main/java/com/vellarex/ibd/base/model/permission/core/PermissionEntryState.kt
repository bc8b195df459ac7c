package com.vellarex.ibd.base.model.permission.core

/** How business UI should present a permission-dependent entry. */
enum class PermissionEntryState {
    /**
     * Three presentation states only; every status must map onto one of these.
     */
    HIDDEN,

    ENABLE,

    GO_SETTINGS,
}
