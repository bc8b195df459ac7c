package com.vellarex.ibd.base.model.permission.core

/**
 * Maps each [PermissionKind] to its Android contract: the request set and the required subset.
 *
 * Location: request Fine+Coarse, require Coarse only (a Coarse-only grant counts as GRANTED).
 * Camera: single-element CAMERA in both sets.
 */
object PermissionSpecs {

    // Android contract strings, kept local to this map.
    private const val PERMISSION_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
    private const val PERMISSION_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
    private const val PERMISSION_CAMERA = "android.permission.CAMERA"

    /**
     * Exhaustive when expression: a new PermissionKind fails compilation until it is mapped here.
     * Each call builds a fresh spec.
     */
    fun of(kind: PermissionKind): PermissionSpec =
        when (kind) {
            // Only Coarse is required, so Fine denied with Coarse granted still satisfies the
            // spec.
            PermissionKind.LOCATION -> PermissionSpec(
                kind = kind,
                requestPermissions = listOf(PERMISSION_FINE_LOCATION, PERMISSION_COARSE_LOCATION),
                requiredPermissions = listOf(PERMISSION_COARSE_LOCATION),
            )

            PermissionKind.CAMERA -> PermissionSpec(
                kind = kind,
                requestPermissions = listOf(PERMISSION_CAMERA),
                requiredPermissions = listOf(PERMISSION_CAMERA),
            )
        }
}
