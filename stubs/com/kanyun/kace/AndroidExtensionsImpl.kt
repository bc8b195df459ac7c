/*
 * Stand-in for the kace runtime: the view cache behind the synthetic accessors. The cache is kept
 * per root view, so a Fragment whose view was recreated looks its views up again.
 */
package com.kanyun.kace

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

class AndroidExtensionsImpl : AndroidExtensions {
    private var root: View? = null
    private val cache = HashMap<Int, View?>()

    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        val current = when (owner) {
            is Activity -> owner.window.decorView
            is Fragment -> owner.view
            is View -> owner
            else -> null
        }
        if (current !== root) {
            cache.clear()
            root = current
        }
        val view = cache[id] ?: current?.findViewById<View>(id)?.also { cache[id] = it }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
