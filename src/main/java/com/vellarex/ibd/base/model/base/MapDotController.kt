package com.vellarex.ibd.base.model.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView

/**
 * Ties the AMap "my location dot" to a lifecycle: enabled while the owner is STARTED,
 * disabled on STOP (unless background use is allowed) and on DESTROY.
 */
object MapDotController {

    /** Bind a MapView's underlying AMap. */
    fun bind(mapView: MapView, owner: LifecycleOwner, allowBackground: Boolean = false) {
        bind(mapView.map, owner, allowBackground)
    }

    /** Bind an AMap. onStop disables the dot (unless [allowBackground]); onStart re-enables; onDestroy disables. */
    fun bind(map: AMap, owner: LifecycleOwner, allowBackground: Boolean = false) {
        // The initial state matches the current lifecycle. With allowBackground, the dot is on
        // even before STARTED.
        enable(map, allowBackground || owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The dot is turned on at every start, regardless of allowBackground.
            override fun onStart(owner: LifecycleOwner) = enable(map, true)
            override fun onStop(owner: LifecycleOwner) {
                if (!allowBackground) enable(map, false)
            }

            // The dot is turned off on destroy even when background use is allowed.
            override fun onDestroy(owner: LifecycleOwner) = enable(map, false)
        })
    }

    private fun enable(map: AMap?, on: Boolean) {
        // Map exceptions are swallowed, so lifecycle callbacks never throw.
        try {
            map?.isMyLocationEnabled = on
        } catch (_: Exception) {
        }
    }
}
