/*
 * Shows two number wheels, for year and month, that start at the current month. On confirm, it
 * passes the choice to the callback given through setCallback. Cancelling calls nothing.
 */
package com.vellarex.ibd.base.model.weidget

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * 年月选择对话框（近五年）：确定后回调年和两位的月。
 */
class AlertPickFragment : DialogFragment() {
    interface Callback {
        fun callback(year: String, month: String)
    }

    /**
     * This field is not saved with the fragment. After re-creation, such as a rotation, it is null
     * and confirming does nothing until setCallback runs again.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        val year = NumberPicker(requireContext()).apply {
            // With current year Y, the wheel runs from Y-4 to Y: five years.
            minValue = now.get(Calendar.YEAR) - 4
            maxValue = now.get(Calendar.YEAR)
            value = maxValue
        }
        val month = NumberPicker(requireContext()).apply {
            minValue = 1
            maxValue = 12
            // Calendar.MONTH counts from 0, so January becomes 1.
            value = now.get(Calendar.MONTH) + 1
        }
        val layout = LinearLayout(requireContext()).apply {
            gravity = Gravity.CENTER
            addView(year)
            addView(month)
        }
        // %02d pads the month, so 3 is sent as "03"; the year is sent unpadded.
        return AlertDialog.Builder(requireContext()).setTitle("选择月份").setView(layout)
            .setPositiveButton("确定") { _, _ -> callback?.callback(year.value.toString(), String.format("%02d", month.value)) }
            .setNegativeButton("取消", null)
            .create()
    }
}
