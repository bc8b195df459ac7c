/*
 * Gives Activity and Fragment a button property for the card_fragment_ic_withdrawals_success
 * layout; both cast their receiver and share one private inline getter that calls
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.card_fragment_ic_withdrawals_success

import android.app.Activity
import android.widget.Button
import androidx.fragment.app.Fragment
import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver must implement AndroidExtensionsBase, or the cast throws ClassCastException.
 */
public val Activity.button: Button
  get() = (this as AndroidExtensionsBase).button

private inline val AndroidExtensionsBase.button: Button
  get() = findViewByIdCached(this, R.id.button, Button::class.java)

public val Fragment.button: Button
  get() = (this as AndroidExtensionsBase).button
