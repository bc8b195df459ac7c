/*
 * Stand-in for the kace runtime (not served by any registry): the members that the synthetic view
 * accessors under kotlinx/android/synthetic call. Written from those callers.
 */
package com.kanyun.kace

import android.view.View

/** Finds a view of the owner (an Activity, a Fragment or a View) by id, caching it while it lives. */
interface AndroidExtensionsBase {
    fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T
}
