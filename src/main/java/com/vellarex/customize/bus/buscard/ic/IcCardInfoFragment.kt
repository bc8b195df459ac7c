/*
 * Displays the default bus card's status or balance, its name, its number and a remote background
 * image, with a menu child fragment below. initChildView reads the cached default card once. When
 * no card is found it shows a toast, skips the card fields and still adds the menu. The fragment
 * is registered on the default EventBus from onCreate until onDestroy, and a ClosePageEvent
 * received in that span finishes it.
 */
package com.vellarex.customize.bus.buscard.ic

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.vellarex.customize.bus.buscard.R
import com.vellarex.customize.bus.buscard.cache.BusCardCache
import com.vellarex.customize.bus.buscard.event.ClosePageEvent
import com.vellarex.customize.bus.http.bean.BusCardInfoResponse
import com.vellarex.customize.bus.http.widget.menu.MenuChannelFragment
import com.vellarex.customize.bus.http.widget.menu.config.MenuChannel
import com.vellarex.customize.bus.http.widget.menu.config.MenuOptions
import com.vellarex.customize.bus.http.widget.menu.config.MenuShowDisplay
import com.vellarex.ibd.base.model.base.BaseFragment
import com.vellarex.ibd.base.model.util.getFullPath
import com.vellarex.ibd.base.model.util.transferMoneyUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IcCardInfoFragment : BaseFragment() {
    /**
     * Set only in initChildView. setCardInfo runs only after this was found non-null, and its !!
     * accesses depend on that.
     */
    private var cardInfo: BusCardInfoResponse? = null
    private lateinit var menuFragment: MenuChannelFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initRootView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater!!.inflate(R.layout.card_fragment_ic_info, container, false)
    }

    override fun initChildView() {
        cardInfo = BusCardCache.getDefaultCard()
        if (cardInfo == null) {
            showLongToast("未获取到卡信息")
        } else {
            setCardInfo()
        }
        // The menu uses the bus-card channel code, a dynamic grid display and a top margin option
        // of 30. It is attached into the rv_menu container whether or not a card was found.
        menuFragment = MenuChannelFragment.newInstance(
            MenuChannel.CODE_BUS_CARD,
            MenuShowDisplay.DYNAMIC_GRID_MAX_10,
            false,
            options = MenuOptions(marginTop = "30")
        )
        onAddChildFragment(R.id.rv_menu, menuFragment)
    }

    private fun setCardInfo() {
        // Status is a string code. The codes "1" to "4" each map to a fixed label, and only "2"
        // shows money, for example the balance run through transferMoneyUnit followed by the
        // currency unit. Any other value falls to the else label.
        findViewByIdCached<TextView>(R.id.card_tv_card_money).text =
            when (cardInfo!!.status) {
                "1" -> "申请中"
                "2" -> "余额 ${transferMoneyUnit(cardInfo!!.balance)}元"
                "3" -> "已冻结"
                "4" -> "已注销"
                else -> "卡异常"
            }
        findViewByIdCached<TextView>(R.id.card_tv_card_name).text = cardInfo!!.cardName
        findViewByIdCached<TextView>(R.id.card_tv_card_no).text = "卡号：${cardInfo!!.cardNum}"
        // Load the card background as a bitmap and apply it to the card layout
        Glide.with(this)
            .asBitmap()
            .apply(
               RequestOptions().placeholder(R.drawable.card_card_bg)
            )
            .load(cardInfo!!.ticketPic.getFullPath())
            .into(object : CustomViewTarget<ConstraintLayout, Bitmap>(findViewByIdCached(R.id.constraintLayout)) {
                // If the image fails to load, the card_card_bg drawable, the same one given as the
                // placeholder, becomes the layout background.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    findViewByIdCached<ConstraintLayout>(R.id.constraintLayout).setBackgroundResource(R.drawable.card_card_bg)
                }

                // Nothing is restored when Glide clears the resource, so the last background stays
                // on the layout.
                override fun onResourceCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The bitmap is wrapped with this fragment's resources so the drawable takes
                    // the display density. It replaces the ConstraintLayout's background instead
                    // of going into an ImageView.
                    findViewByIdCached<ConstraintLayout>(R.id.constraintLayout).background =
                        BitmapDrawable(resources, resource)
                }

            })
    }

    /**
     * MAIN mode delivers the event on the UI thread, so finishThis runs there. Events arrive only
     * while the fragment is registered, from onCreate to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClosePageEvent(event: ClosePageEvent) {
        finishThis()
    }
}
