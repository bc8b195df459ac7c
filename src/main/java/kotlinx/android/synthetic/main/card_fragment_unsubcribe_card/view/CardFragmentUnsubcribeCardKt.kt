/*
 * Provides the three card_fragment_unsubcribe_card views as View extensions, each calling
 * KaceViewUtils.findViewById with the receiver as the view to search.
 */
package kotlinx.android.synthetic.main.card_fragment_unsubcribe_card.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.KaceViewUtils

public val View.frameLayout: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.frameLayout, FrameLayout::class.java)

/**
 * The name matches the Activity and Fragment package, so only the import decides which receiver
 * form applies.
 */
public val View.checkBox: CheckBox
  get() = KaceViewUtils.findViewById(this, R.id.checkBox, CheckBox::class.java)

public val View.button: Button
  get() = KaceViewUtils.findViewById(this, R.id.button, Button::class.java)
