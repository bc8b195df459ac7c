/*
 * Holds an entry's display text and action label, both empty when hidden.
 */
package com.vellarex.ibd.base.model.permission

data class PermissionEntryText(
    val text: String,
    val action: String,
)
