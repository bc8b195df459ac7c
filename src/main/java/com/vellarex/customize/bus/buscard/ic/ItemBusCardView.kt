/*
 * Row view for one bus card. setInfo fills in the name, description, picture and checked state,
 * and remembers the row position. A tap posts that position as a BusCardChoseEvent on the default
 * EventBus, where the register fragment picks it up and moves the selection.
 */
package com.vellarex.customize.bus.buscard.ic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.vellarex.customize.bus.buscard.R
import com.vellarex.customize.bus.buscard.event.BusCardChoseEvent
import com.vellarex.customize.bus.http.bean.VellarexBusCard
import com.vellarex.ibd.base.model.util.getFullPath
import kotlinx.android.synthetic.main.card_item_new_card_view.view.*
import org.greenrobot.eventbus.EventBus

class ItemBusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays -1 until setInfo runs, so a tap on a view that was never bound posts nothing.
     */
    private var position: Int = -1

    init {
        inflate(context, R.layout.card_item_new_card_view, this)
        setOnClickListener {
            if (position > -1) {
                EventBus.getDefault().post(BusCardChoseEvent(position))
            }
        }
    }


    fun setInfo(info: VellarexBusCard, position: Int, chose: Boolean) {
        this.position = position
        tv_card_name.text = info.cardName
        tv_card_desc.text = info.cardDescribe
        checkbox.isChecked = chose
        // The placeholder drawable shows while the card picture loads.
        Glide.with(context).asBitmap().apply(RequestOptions().placeholder(R.drawable.card_card_bg)).load(getFullPath(info.ticketPic))
            .into(iv_card_image)
    }
}
