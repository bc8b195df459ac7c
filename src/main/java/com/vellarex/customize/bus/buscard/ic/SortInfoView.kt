/*
 * A clickable frame around one inflated label that shows an option's text. When clicked, it posts
 * a MoneyDefineChoseEvent over the default EventBus carrying the position from the last setInfo
 * call. Before setInfo runs, clicks post nothing. setInfo also switches the label between the
 * chosen and unchosen background and text colour.
 */
package com.vellarex.customize.bus.buscard.ic

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.vellarex.customize.bus.buscard.R
import com.vellarex.customize.bus.buscard.event.MoneyDefineChoseEvent

import kotlinx.android.synthetic.main.card_item_money_define_view.view.*

import org.greenrobot.eventbus.EventBus

class SortInfoView
    : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    init {
        inflate(context, R.layout.card_item_money_define_view, this)
        setOnClickListener {
            if (position > -1) {
                EventBus.getDefault().post(MoneyDefineChoseEvent(position))
            }
        }
    }

    // Declared after the init block, so this initializer runs after the listener is set, but the
    // listener reads the value only on a later click.
    private var position=-1
    @SuppressLint("ResourceAsColor")
    fun setInfo(info: String, position: Int, chose: Boolean) {
        tv_name.text = info
        this.position=position
        if (chose) {
            tv_name.setBackgroundResource(R.drawable.card_money_define_background_chose)
            tv_name.setTextColor(context.resources.getColor(R.color.white))
        } else {
            tv_name.setBackgroundResource(R.drawable.card_money_define_background_green)
            tv_name.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }
    }
}
