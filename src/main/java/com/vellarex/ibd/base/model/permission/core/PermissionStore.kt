/*
 * Stores each record field under its own key, built from the kind's id plus a field suffix, so one
 * record occupies six separate entries. Reads fill any absent key with false or 0L, writes put all
 * six entries every time, and clearing removes the six keys listed in KEYS.
 */
package com.vellarex.ibd.base.model.permission.core

/**
 * Persists one [PermissionRecord] per [PermissionKind] in a [KeyValueStore], under the
 * versioned sub-namespace `base_perm_v1_`. A read for a never-touched kind returns the
 * all-false default record.
 */
class PermissionStore(
    private val store: KeyValueStore,
) {
    /**
     * Each field falls back to its default on its own, so missing keys yield a record mixing
     * stored values with false or 0L.
     */
    fun read(kind: PermissionKind): PermissionRecord =
        PermissionRecord(
            requested = store.getBoolean(key(kind, K_REQUESTED), false),
            everGranted = store.getBoolean(key(kind, K_EVER_GRANTED), false),
            permanentlyDenied = store.getBoolean(key(kind, K_PERMA_DENIED), false),
            expiryProbeDone = store.getBoolean(key(kind, K_EXPIRY_PROBED), false),
            lastRequestAt = store.getLong(key(kind, K_LAST_REQUEST_AT), 0L),
            lastResultAt = store.getLong(key(kind, K_LAST_RESULT_AT), 0L),
        )

    fun write(
        kind: PermissionKind,
        record: PermissionRecord,
    ) {
        // Writes every field, even unchanged ones, so afterwards the keys hold exactly this
        // record's values.
        store.putBoolean(key(kind, K_REQUESTED), record.requested)
        store.putBoolean(key(kind, K_EVER_GRANTED), record.everGranted)
        store.putBoolean(key(kind, K_PERMA_DENIED), record.permanentlyDenied)
        store.putBoolean(key(kind, K_EXPIRY_PROBED), record.expiryProbeDone)
        store.putLong(key(kind, K_LAST_REQUEST_AT), record.lastRequestAt)
        store.putLong(key(kind, K_LAST_RESULT_AT), record.lastResultAt)
    }

    /** Clears every key for one kind, returning it to the initial (all-false) state. */
    fun clear(kind: PermissionKind) {
        // Only the suffixes in KEYS are removed, so a new field key must also be added there.
        KEYS.forEach { store.remove(key(kind, it)) }
    }

    /**
     * Example: a kind with id "x" and suffix requested gives base_perm_v1_x_requested; changing
     * the prefix or a suffix makes reads miss previously stored values and return defaults.
     */
    private fun key(
        kind: PermissionKind,
        suffix: String,
    ): String = "base_perm_v1_${kind.id}_$suffix"

    private companion object {
        const val K_REQUESTED = "requested"
        const val K_EVER_GRANTED = "ever_granted"
        const val K_PERMA_DENIED = "perma_denied"
        const val K_EXPIRY_PROBED = "expiry_probed"
        const val K_LAST_REQUEST_AT = "last_request_at"
        const val K_LAST_RESULT_AT = "last_result_at"

        /**
         * Must list the same six suffixes that read and write use.
         */
        val KEYS =
            listOf(
                K_REQUESTED,
                K_EVER_GRANTED,
                K_PERMA_DENIED,
                K_EXPIRY_PROBED,
                K_LAST_REQUEST_AT,
                K_LAST_RESULT_AT,
            )
    }
}
