/* Stand-in for the kace runtime: the lookup behind the synthetic accessors on a View receiver. */
package com.kanyun.kace

import android.view.View

object KaceViewUtils {
    @JvmStatic
    fun <T : View?> findViewById(view: View, id: Int, viewClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return view.findViewById<View>(id) as T
    }
}
