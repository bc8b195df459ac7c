/*
 * Adds frameLayout, checkBox and button accessors for the card_fragment_unsubcribe_card layout to
 * Activity and Fragment. Each public pair casts its receiver to AndroidExtensionsBase and reads a
 * private inline getter, which passes the host, the R.id constant and the expected class to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.card_fragment_unsubcribe_card

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Only hosts that implement AndroidExtensionsBase work here; any other Activity or Fragment makes
 * the cast throw ClassCastException.
 */
public val Activity.frameLayout: FrameLayout
  get() = (this as AndroidExtensionsBase).frameLayout

private inline val AndroidExtensionsBase.frameLayout: FrameLayout
  get() = findViewByIdCached(this, R.id.frameLayout, FrameLayout::class.java)

public val Fragment.frameLayout: FrameLayout
  get() = (this as AndroidExtensionsBase).frameLayout

public val Activity.checkBox: CheckBox
  get() = (this as AndroidExtensionsBase).checkBox

private inline val AndroidExtensionsBase.checkBox: CheckBox
  get() = findViewByIdCached(this, R.id.checkBox, CheckBox::class.java)

public val Fragment.checkBox: CheckBox
  get() = (this as AndroidExtensionsBase).checkBox

public val Activity.button: Button
  get() = (this as AndroidExtensionsBase).button

/**
 * Being private and inline, this getter is expanded into the two public accessors and is not
 * callable outside this file.
 */
private inline val AndroidExtensionsBase.button: Button
  get() = findViewByIdCached(this, R.id.button, Button::class.java)

public val Fragment.button: Button
  get() = (this as AndroidExtensionsBase).button
