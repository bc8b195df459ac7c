/*
 * Carries an error code, such as -1 for timeout, with optional text.
 */
package com.vellarex.ibd.webview

data class WebError(val code: Int, val description: String?)
