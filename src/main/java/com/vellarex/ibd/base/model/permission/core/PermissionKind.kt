package com.vellarex.ibd.base.model.permission.core

/**
 * Logical permission kinds managed by the module.
 */
enum class PermissionKind(val id: String) {
    /**
     * Every kind must resolve through PermissionSpecs.of before request() can proceed.
     */
    LOCATION("location"),
    CAMERA("camera"),
}
