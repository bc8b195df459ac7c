/*
 * Builds a grid of menu cells for one channel. newInstance stores the channel, display limit,
 * show-all flag and styling in the arguments. initRootView applies padding and background from
 * those options. initChildView requests the menus in the view lifecycle scope, trims the list and
 * adds one cell per item, each opening its target on click. A null or empty data list leaves the
 * grid hidden.
 */
package com.vellarex.customize.bus.http.widget.menu

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.vellarex.customize.bus.http.bean.MenuInfo
import com.vellarex.customize.bus.http.bean.MenuRequest
import com.vellarex.customize.bus.http.config.safeRequest
import com.vellarex.customize.bus.http.http.customBusApiService
import com.vellarex.customize.bus.http.widget.menu.config.MenuChannel
import com.vellarex.customize.bus.http.widget.menu.config.MenuOptions
import com.vellarex.customize.bus.http.widget.menu.config.MenuShowDisplay
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.router.RouterForwardUtils
import com.vellarex.ibd.base.model.util.getFullPath
import com.vellarex.ibd.base.model.util.toIntSafely
import com.vellarex.ibd.model.widget.R

import kotlinx.coroutines.launch

/**
 * 服务端下发的菜单宫格：按频道取菜单，点击打开菜单项的页面（类名：Activity 直接启动，其它由
 * EasyMainActivity 承载；否则按 url 走路由键或网页）。没有菜单时整块隐藏。
 */
class MenuChannelFragment : BaseFragment() {
    private lateinit var grid: GridLayout

    /**
     * Read from the arguments on every access; newInstance always puts an entry there, and a
     * missing or wrongly typed entry throws.
     */
    private val options get() = requireArguments().getSerializable(KEY_OPTIONS) as MenuOptions

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        grid = inflater.inflate(R.layout.widget_fragment_menu_channel, container, false) as GridLayout
        // Converts a dp string to pixels, truncating the fraction: "12" at density 3.0 gives 36
        // px.
        val dp = { value: String -> (value.toIntSafely() * resources.displayMetrics.density).toInt() }
        // The left padding adds marginLeft to itemWrapWidth, so both sides carry the wrap width;
        // the bottom padding is always 0.
        grid.setPadding(dp(options.marginLeft) + dp(options.itemWrapWidth), dp(options.marginTop), dp(options.itemWrapWidth), 0)
        // Color.parseColor throws IllegalArgumentException on a malformed non-empty string, so
        // only valid colors may be passed; the same holds for textColor below.
        if (options.backgroundColor.isNotEmpty()) grid.setBackgroundColor(Color.parseColor(options.backgroundColor))
        return grid
    }

    override fun initChildView() {
        val channel = requireArguments().getString(KEY_CHANNEL).orEmpty()
        // The view lifecycle scope cancels the request when the view is destroyed, so the grid is
        // not updated after that.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = safeRequest { customBusApiService.getMenuFromChannel(MenuRequest(channel, options.menuSourceType)) }
            // The limit comes from the display enum: DYNAMIC_GRID_MAX_5 trims 8 menus to the first
            // 5 unless showAll is set.
            val max = (requireArguments().getSerializable(KEY_DISPLAY) as MenuShowDisplay).maxCount
            val menus = result.data.orEmpty().let { if (requireArguments().getBoolean(KEY_SHOW_ALL)) it else it.take(max) }
            menus.forEach { grid.addView(itemView(it)) }
            // Hidden whenever nothing is shown, including when the result's data is null.
            grid.visibility = if (menus.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun itemView(menu: MenuInfo): View {
        val item = layoutInflater.inflate(R.layout.widget_item_menu, grid, false)
        // A width of 0 with column weight 1 makes the cells in a row share its width equally; the
        // column count comes from the layout resource.
        item.layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f))
            .apply { width = 0 }
        val name = item.findViewById<TextView>(R.id.tv_menu_name)
        name.text = menu.menuName
        if (options.textColor.isNotEmpty()) name.setTextColor(Color.parseColor(options.textColor))
        // Glide.with(this) ties the load to this fragment's lifecycle; the placeholder shows until
        // the icon arrives or if it fails.
        Glide.with(this).load(getFullPath(menu.menuIcon))
            .apply(RequestOptions().placeholder(R.drawable.widget_placeholder))
            .into(item.findViewById<ImageView>(R.id.iv_menu_icon))
        item.setOnClickListener { open(menu) }
        return item
    }

    private fun open(menu: MenuInfo) {
        val context = requireContext()
        // A null className or title becomes an empty string, so an item without a className takes
        // the url route.
        val className = menu.className.orEmpty()
        val title = menu.menuName.orEmpty()
        if (className.isEmpty()) RouterForwardUtils.openWebOrNativeAction(context, menu.url.orEmpty(), title)
        else RouterForwardUtils.openClass(context, className, title)
    }

    companion object {
        /**
         * These keys are written by newInstance and read back from the arguments, which are
         * restored with the fragment after recreation, so both sides must stay in step.
         */
        private const val KEY_CHANNEL = "channelCode"
        private const val KEY_DISPLAY = "showDisplay"
        private const val KEY_SHOW_ALL = "showAll"
        private const val KEY_OPTIONS = "options"

        /**
         * @param showAll true 时显示全部菜单，false 时最多显示 [MenuShowDisplay.maxCount] 个
         */
        fun newInstance(
            channel: MenuChannel,
            showDisplay: MenuShowDisplay,
            showAll: Boolean,
            options: MenuOptions = MenuOptions(),
        ) = MenuChannelFragment().apply {
            // The enums and MenuOptions go in as Serializable values, which is why they are read
            // back with getSerializable.
            arguments = bundleOf(
                KEY_CHANNEL to channel.channelCode,
                KEY_DISPLAY to showDisplay,
                KEY_SHOW_ALL to showAll,
                KEY_OPTIONS to options,
            )
        }
    }
}
