/*
 * Each of the three ids gets a private AndroidExtensionsBase getter that calls findViewByIdCached
 * on the receiver with the id and view class. Activity and Fragment getters cast to
 * AndroidExtensionsBase and forward to it.
 */
package kotlinx.android.synthetic.main.fragment_logout_account

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.vellarex.user.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Synthetic view accessors of layout fragment_logout_account, in the form of the other files of this package.
 */
private inline val AndroidExtensionsBase.frameLayout: FrameLayout
  get() = this.findViewByIdCached(this, R.id.frameLayout, FrameLayout::class.java)

public val Activity.frameLayout: FrameLayout
  get() = (this as AndroidExtensionsBase).frameLayout

public val Fragment.frameLayout: FrameLayout
  get() = (this as AndroidExtensionsBase).frameLayout

/**
 * checkBox is typed CheckBox, so isChecked is available without a cast.
 */
private inline val AndroidExtensionsBase.checkBox: CheckBox
  get() = this.findViewByIdCached(this, R.id.checkBox, CheckBox::class.java)

public val Activity.checkBox: CheckBox
  get() = (this as AndroidExtensionsBase).checkBox

public val Fragment.checkBox: CheckBox
  get() = (this as AndroidExtensionsBase).checkBox

/**
 * Here button resolves against com.vellarex.user.R and is a plain Button, unlike the
 * MaterialButton button accessors in other layout packages.
 */
private inline val AndroidExtensionsBase.button: Button
  get() = this.findViewByIdCached(this, R.id.button, Button::class.java)

public val Activity.button: Button
  get() = (this as AndroidExtensionsBase).button

public val Fragment.button: Button
  get() = (this as AndroidExtensionsBase).button
