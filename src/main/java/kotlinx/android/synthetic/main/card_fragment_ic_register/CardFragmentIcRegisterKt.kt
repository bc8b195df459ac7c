/*
 * Provides view accessors for card_fragment_ic_register. Each id has a private
 * AndroidExtensionsBase getter that calls findViewByIdCached with the id and view class, plus
 * Activity and Fragment getters that cast their receiver to AndroidExtensionsBase and forward to
 * it. The receiver must implement AndroidExtensionsBase, or the cast throws on first access.
 */
package kotlinx.android.synthetic.main.card_fragment_ic_register

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.recyclerView: RecyclerView
  get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

/**
 * A member property of the same name on the receiver takes precedence over this extension in
 * Kotlin resolution.
 */
public val Activity.recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).recyclerView

public val Fragment.recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).recyclerView

private inline val AndroidExtensionsBase.card_btn_bus_ic_register: Button
  get() = findViewByIdCached(this, R.id.card_btn_bus_ic_register, Button::class.java)

public val Activity.card_btn_bus_ic_register: Button
  get() = (this as AndroidExtensionsBase).card_btn_bus_ic_register

public val Fragment.card_btn_bus_ic_register: Button
  get() = (this as AndroidExtensionsBase).card_btn_bus_ic_register

/**
 * cb_agreement is typed CheckBox, so callers get isChecked without a cast of their own.
 */
private inline val AndroidExtensionsBase.cb_agreement: CheckBox
  get() = findViewByIdCached(this, R.id.cb_agreement, CheckBox::class.java)

public val Activity.cb_agreement: CheckBox
  get() = (this as AndroidExtensionsBase).cb_agreement

public val Fragment.cb_agreement: CheckBox
  get() = (this as AndroidExtensionsBase).cb_agreement

private inline val AndroidExtensionsBase.tv_protocol: TextView
  get() = findViewByIdCached(this, R.id.tv_protocol, TextView::class.java)

public val Activity.tv_protocol: TextView
  get() = (this as AndroidExtensionsBase).tv_protocol

public val Fragment.tv_protocol: TextView
  get() = (this as AndroidExtensionsBase).tv_protocol
