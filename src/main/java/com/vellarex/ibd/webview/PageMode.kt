/*
 * Defines the three modes a page can take.
 */
package com.vellarex.ibd.webview

enum class PageMode {
    Display,

    Agreement,

    Interactive,
}
