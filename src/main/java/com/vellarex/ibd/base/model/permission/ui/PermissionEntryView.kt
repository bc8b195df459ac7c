/*
 * Inflates the entry layout into this frame and draws one of three states. HIDDEN hides the frame,
 * and ENABLE and GO_SETTINGS differ in background, text colour and a dot. Clicks anywhere on the
 * frame go to onEntryClick, which the controller sets in attach and clears in detach.
 */
package com.vellarex.ibd.base.model.permission.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.databinding.BaseViewPermissionEntryBinding
import com.vellarex.ibd.base.model.permission.core.PermissionEntryState

/** Compact entry that shows a permission's state and forwards clicks. */
class PermissionEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = BaseViewPermissionEntryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * While this is null, clicks are taken by the frame but do nothing.
     */
    var onEntryClick: (() -> Unit)? = null

    init {
        isClickable = true
        isFocusable = true
        // 40dp in pixels; at density 2.0 this is 80px.
        minimumHeight = dp(40f).toInt()
        setOnClickListener { onEntryClick?.invoke() }
    }

    fun render(state: PermissionEntryState, text: CharSequence, action: CharSequence) {
        if (state == PermissionEntryState.HIDDEN) {
            // Returns early, so text, colours and padding from the last visible render stay in
            // place until the next one.
            isVisible = false
            return
        }
        isVisible = true
        binding.entryText.text = text
        binding.entryAction.text = action
        binding.entryDot.isVisible = state == PermissionEntryState.GO_SETTINGS

        val enable = state == PermissionEntryState.ENABLE
        // ENABLE gets the enable background with white text; GO_SETTINGS gets the settings
        // background with orange text.
        setBackgroundResource(if (enable) R.drawable.base_bg_permission_entry_enable else R.drawable.base_bg_permission_entry_settings)
        val foreground = ContextCompat.getColor(context, if (enable) R.color.white else R.color.orange)
        binding.entryText.setTextColor(foreground)
        binding.entryAction.setTextColor(foreground)
        // Screen readers get the text and action joined by a space.
        contentDescription = "$text $action"

        // Padding is set after setBackgroundResource, because setting a background can replace
        // padding with the drawable's own.
        val horizontal = dp(12f).toInt()
        val vertical = dp(9f).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
    }

    /**
     * Converts dp to pixels with the screen density.
     */
    private fun dp(value: Float): Float = value * resources.displayMetrics.density
}
