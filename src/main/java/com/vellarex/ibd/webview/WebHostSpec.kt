/*
 * Immutable set of options for one WebView page, made only through the nested Builder because the
 * constructor is private. The Builder starts from fixed defaults, and each setter overwrites one
 * field and returns the same Builder for chaining. Each build() call creates a new spec from the
 * current values, so one Builder can produce several specs. No value is checked or clamped.
 */
package com.vellarex.ibd.webview

/**
 * Flat, typed description of a host-app generic WebView page.
 * All fields are explicit constructor parameters.
 */
class WebHostSpec private constructor(
    @JvmField val entryUrl: String,
    @JvmField val mode: PageMode,
    @JvmField val title: String?,
    @JvmField val shareEnabled: Boolean,
    @JvmField val showCloseIcon: Boolean,
    @JvmField val showProgress: Boolean,
    @JvmField val textZoom: Int,
    @JvmField val adSlotId: Int,
    @JvmField val measureHeight: Boolean,
    @JvmField val timeoutMs: Long,
    @JvmField val maxAutoRetry: Int,
    @JvmField val allowedHosts: List<String>,
    @JvmField val primaryColor: Int,
    @JvmField val debuggable: Boolean,
) {
    /**
     * The entry URL is the only required value and is taken as given, without validation.
     */
    class Builder(private val entryUrl: String) {
        private var mode: PageMode = PageMode.Display
        private var title: String? = null
        private var shareEnabled: Boolean = false
        private var showCloseIcon: Boolean = false
        private var showProgress: Boolean = true
        /**
         * Passed straight to WebSettings.textZoom as a percentage, so 100 means unscaled text.
         */
        private var textZoom: Int = 100
        private var adSlotId: Int = 0
        private var measureHeight: Boolean = false
        /**
         * 15_000 ms is 15 seconds.
         */
        private var timeoutMs: Long = 15_000L
        private var maxAutoRetry: Int = 1
        private var allowedHosts: List<String> = emptyList()
        /**
         * 0xFF000000 is a Long literal because it exceeds Int.MAX_VALUE; toInt keeps the low 32
         * bits, giving -16777216.
         */
        private var primaryColor: Int = 0xFF000000.toInt()
        private var debuggable: Boolean = false

        fun mode(value: PageMode): Builder = apply { mode = value }
        fun title(value: String?): Builder = apply { title = value }
        fun shareEnabled(value: Boolean): Builder = apply { shareEnabled = value }
        fun showCloseIcon(value: Boolean): Builder = apply { showCloseIcon = value }
        fun showProgress(value: Boolean): Builder = apply { showProgress = value }
        fun textZoom(value: Int): Builder = apply { textZoom = value }
        fun adSlotId(value: Int): Builder = apply { adSlotId = value }
        fun measureHeight(value: Boolean): Builder = apply { measureHeight = value }
        fun timeoutMs(value: Long): Builder = apply { timeoutMs = value }
        fun maxAutoRetry(value: Int): Builder = apply { maxAutoRetry = value }
        fun allowedHosts(value: List<String>): Builder = apply { allowedHosts = value }
        fun primaryColor(value: Int): Builder = apply { primaryColor = value }
        fun debuggable(value: Boolean): Builder = apply { debuggable = value }

        /**
         * Scalar fields are copied by value, so Builder calls made after build() do not change
         * this spec.
         */
        fun build(): WebHostSpec =
            WebHostSpec(
                entryUrl = entryUrl,
                mode = mode,
                title = title,
                shareEnabled = shareEnabled,
                showCloseIcon = showCloseIcon,
                showProgress = showProgress,
                textZoom = textZoom,
                adSlotId = adSlotId,
                measureHeight = measureHeight,
                timeoutMs = timeoutMs,
                maxAutoRetry = maxAutoRetry,
                allowedHosts = allowedHosts,
                primaryColor = primaryColor,
                debuggable = debuggable,
            )
    }
}
