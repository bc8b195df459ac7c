/*
 * Exposes the views of the card_fragment_ic_withdrawals layout as extension properties on any
 * View, each calling KaceViewUtils.findViewById on the receiver every time it is read.
 */
package kotlinx.android.synthetic.main.card_fragment_ic_withdrawals.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.KaceViewUtils

public val View.tv_money: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_money, TextView::class.java)

public val View.frameLayout: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.frameLayout, FrameLayout::class.java)

public val View.button: Button
  get() = KaceViewUtils.findViewById(this, R.id.button, Button::class.java)
