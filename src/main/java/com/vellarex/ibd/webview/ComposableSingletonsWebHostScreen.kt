/*
 * Keeps one composable lambda, created once and reused, that draws a fixed text label inside a
 * RowScope, such as a button's content.
 */
package com.vellarex.ibd.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$WebHostScreenKt` {
    /** Content of the reload button. */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = { Text("重新加载") }
}
