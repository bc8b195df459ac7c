/*
 * Gives Activity and Fragment typed access to the reason title and purpose views. Each public
 * property casts its receiver to AndroidExtensionsBase and reads a private inline getter. That
 * getter calls findViewByIdCached, passing the receiver as the first argument.
 */
package kotlinx.android.synthetic.main.base_view_permission_reason

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.vellarex.ibd.base.model.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.reason_title: TextView
  get() = this.findViewByIdCached(this, R.id.reason_title, TextView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only such Activities can read this property.
 */
public val Activity.reason_title: TextView
  get() = (this as AndroidExtensionsBase).reason_title

public val Fragment.reason_title: TextView
  get() = (this as AndroidExtensionsBase).reason_title

private inline val AndroidExtensionsBase.reason_purpose: TextView
  get() = this.findViewByIdCached(this, R.id.reason_purpose, TextView::class.java)

public val Activity.reason_purpose: TextView
  get() = (this as AndroidExtensionsBase).reason_purpose

public val Fragment.reason_purpose: TextView
  get() = (this as AndroidExtensionsBase).reason_purpose
