/*
 * One information row that fills itself from an InformationResponse: title, time, a read count
 * that can be hidden, and a cover that Glide loads from the full path. Each call replaces the
 * click listener, so a reused row opens the latest item's link through the router.
 */
package com.vellarex.ibd.model.widget.infomation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.vellarex.customize.bus.http.bean.InformationResponse
import com.vellarex.ibd.base.model.router.RouterForwardUtils
import com.vellarex.ibd.base.model.util.getFullPath
import com.vellarex.ibd.model.widget.R

/**
 * 资讯列表的一行：标题、发布时间、阅读数（可隐藏）和封面图；点击以网页打开资讯。
 */
class ItemInformationListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        // Attach set to true merges the row layout under this LinearLayout, so the views found
        // below are its children.
        LayoutInflater.from(context).inflate(R.layout.widget_item_information, this, true)
    }

    /**
     * @param isshow 是否显示阅读数
     */
    fun setInformationInfo(info: InformationResponse, isshow: Boolean) {
        findViewById<TextView>(R.id.tv_information_title).text = info.title
        findViewById<TextView>(R.id.tv_information_time).text = info.publishTime
        findViewById<TextView>(R.id.tv_information_read).apply {
            // A null readCount is formatted as an empty string rather than "null".
            text = context.getString(R.string.widget_information_read_count, info.readCount.orEmpty())
            visibility = if (isshow) VISIBLE else GONE
        }
        Glide.with(context).load(getFullPath(info.coverImage))
            .apply(RequestOptions().placeholder(R.drawable.widget_placeholder))
            .into(findViewById<ImageView>(R.id.iv_information_cover))
        setOnClickListener {
            // A null or empty url makes a tap do nothing; a null title is sent as empty.
            if (!info.url.isNullOrEmpty()) {
                RouterForwardUtils.openWebOrNativeAction(context, getFullPath(info.url), info.title.orEmpty())
            }
        }
    }
}
