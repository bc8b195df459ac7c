package com.vellarex.ibd.smart.model.custom.bus.modular.real.details.chart

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 *  线路客流图表：所在布局只按 id 取到它，没有调用它的成员。
 */
class LineChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
