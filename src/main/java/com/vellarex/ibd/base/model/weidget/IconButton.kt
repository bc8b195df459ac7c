/*
 * Row button that inflates its own layout into itself and copies the XML android:text value into
 * the title view. The attribute array holds only that one attribute, so it is read at index 0 and
 * then recycled, and the view is made clickable.
 */
package com.vellarex.ibd.base.model.weidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.vellarex.ibd.base.model.R

/**
 * 列表行按钮：左侧标题（android:text），右侧箭头。
 */
class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.base_view_icon_button, this)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        findViewById<TextView>(R.id.view_icon_btn_title_tv).text = a.getText(0)
        a.recycle()
        isClickable = true
    }
}
