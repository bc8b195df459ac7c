/*
 * Exposes the card_fragment_ic_withdrawals_success button as a View extension, looked up with
 * KaceViewUtils.findViewById on each read.
 */
package kotlinx.android.synthetic.main.card_fragment_ic_withdrawals_success.view

import android.view.View
import android.widget.Button
import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.KaceViewUtils

public val View.button: Button
  get() = KaceViewUtils.findViewById(this, R.id.button, Button::class.java)
