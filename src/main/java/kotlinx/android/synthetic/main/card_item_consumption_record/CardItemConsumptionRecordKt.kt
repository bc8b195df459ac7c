/*
 * Binds the six text fields of the card_item_consumption_record layout to Activity and Fragment
 * hosts. Every public property casts the host to AndroidExtensionsBase and reads through a private
 * inline getter. That getter calls findViewByIdCached with the matching R.id constant and TextView
 * class, so callers get a typed TextView without casting.
 */
package kotlinx.android.synthetic.main.card_item_consumption_record

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase; the same
 * rule holds for every Activity and Fragment accessor below.
 */
public val Activity.tv_item_type: TextView
  get() = (this as AndroidExtensionsBase).tv_item_type

private inline val AndroidExtensionsBase.tv_item_type: TextView
  get() = findViewByIdCached(this, R.id.tv_item_type, TextView::class.java)

public val Fragment.tv_item_type: TextView
  get() = (this as AndroidExtensionsBase).tv_item_type

public val Activity.tv_line_name: TextView
  get() = (this as AndroidExtensionsBase).tv_line_name

private inline val AndroidExtensionsBase.tv_line_name: TextView
  get() = findViewByIdCached(this, R.id.tv_line_name, TextView::class.java)

public val Fragment.tv_line_name: TextView
  get() = (this as AndroidExtensionsBase).tv_line_name

public val Activity.tv_time: TextView
  get() = (this as AndroidExtensionsBase).tv_time

private inline val AndroidExtensionsBase.tv_time: TextView
  get() = findViewByIdCached(this, R.id.tv_time, TextView::class.java)

public val Fragment.tv_time: TextView
  get() = (this as AndroidExtensionsBase).tv_time

public val Activity.tv_pay_time: TextView
  get() = (this as AndroidExtensionsBase).tv_pay_time

private inline val AndroidExtensionsBase.tv_pay_time: TextView
  get() = findViewByIdCached(this, R.id.tv_pay_time, TextView::class.java)

public val Fragment.tv_pay_time: TextView
  get() = (this as AndroidExtensionsBase).tv_pay_time

/**
 * Both this property and the withdrawals View extension read R.id.tv_money. The imported package
 * decides whether the Activity, Fragment or View form is used.
 */
public val Activity.tv_money: TextView
  get() = (this as AndroidExtensionsBase).tv_money

private inline val AndroidExtensionsBase.tv_money: TextView
  get() = findViewByIdCached(this, R.id.tv_money, TextView::class.java)

public val Fragment.tv_money: TextView
  get() = (this as AndroidExtensionsBase).tv_money

public val Activity.tv_money_discount: TextView
  get() = (this as AndroidExtensionsBase).tv_money_discount

private inline val AndroidExtensionsBase.tv_money_discount: TextView
  get() = findViewByIdCached(this, R.id.tv_money_discount, TextView::class.java)

public val Fragment.tv_money_discount: TextView
  get() = (this as AndroidExtensionsBase).tv_money_discount
