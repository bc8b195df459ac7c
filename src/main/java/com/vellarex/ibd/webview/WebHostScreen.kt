/*
 * Draws the overlay placed over a web page from a WebUiState: a full-screen white error panel with
 * a retry button when the state reports an error, a thin progress bar while loading, and nothing
 * in any other case. The caller owns both the state and the retry action, and this code only reads
 * them.
 */
package com.vellarex.ibd.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun WebChrome(state: WebUiState, progressColor: Int, onRetry: () -> Unit) {
    // The error check runs before the phase check, so an error state shows the panel even if its
    // phase is Loading.
    if (state.isError) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the Timeout phase gets its own heading, and every other error uses the general
            // failure text.
            Text(
                text = if (state.phase == WebPhase.Timeout) "加载超时" else "页面加载失败",
                color = Color(0xFF333333),
                fontSize = 16.sp,
            )
            // The detail line appears only when the error has a non-blank description, so a null
            // error or blank text skips it.
            val detail = state.error?.description
            if (!detail.isNullOrBlank()) {
                Text(
                    text = detail,
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(start = 24.dp, top = 6.dp, end = 24.dp),
                )
            }
            // onRetry is passed straight through, and this composable does not reset any state
            // itself.
            Button(
                onClick = onRetry,
                modifier = Modifier.padding(top = 16.dp),
            ) { Text("重试") }
        }
    } else if (state.phase == WebPhase.Loading) {
        // Progress is clamped to 0..100 and then scaled to a fraction, so 45 gives 0.45 and 130
        // gives 1.0; progressColor is read as an ARGB Int.
        LinearProgressIndicator(
            progress = { (state.progress.coerceIn(0, 100)) / 100f },
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            color = Color(progressColor),
            trackColor = Color(0x11000000),
        )
    }
}
