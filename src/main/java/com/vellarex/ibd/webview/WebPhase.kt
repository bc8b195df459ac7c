/*
 * Page lifecycle phases; WebUiState counts Error, Timeout and Gone as errors.
 */
package com.vellarex.ibd.webview

enum class WebPhase { Idle, Loading, Ready, Error, Timeout, Gone }
