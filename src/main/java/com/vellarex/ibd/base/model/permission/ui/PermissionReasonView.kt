/*
 * A non-interactive card that shows why a permission is needed. init sets the background,
 * elevation, padding and accessibility flags once, and render only changes the title, purpose and
 * spoken label. The polite live region makes accessibility services announce text changes without
 * cutting off current speech.
 */
package com.vellarex.ibd.base.model.permission.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.databinding.BaseViewPermissionReasonBinding
import com.vellarex.ibd.base.model.permission.core.PermissionCopy

/** On-page card that shows a permission's title and purpose. */
class PermissionReasonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = BaseViewPermissionReasonBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.base_bg_permission_card)
        elevation = dp(4f)
        // The card is not clickable or focusable but is still important for accessibility, so
        // screen readers can reach it and read contentDescription.
        isClickable = false
        isFocusable = false
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        // As in the entry view, padding comes after the background so the drawable's own padding
        // does not replace it.
        val horizontal = dp(14f).toInt()
        val vertical = dp(10f).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
    }

    fun render(copy: PermissionCopy) {
        binding.reasonTitle.text = copy.title
        binding.reasonPurpose.text = copy.purpose
        // Title and purpose are joined with a full-width comma for the spoken label.
        contentDescription = "${copy.title}，${copy.purpose}"
    }

    private fun dp(value: Float): Float = value * resources.displayMetrics.density
}
