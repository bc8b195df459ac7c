/*
 * Callbacks an ad fragment holds; adLoaded ignores assignment unless overridden.
 */
package com.vellarex.ibd.model.common.data.ad

interface AdCallback {
    var adLoaded: (() -> Unit)?
        get() = null
        set(value) {}
    var adEnd: () -> Unit
}
