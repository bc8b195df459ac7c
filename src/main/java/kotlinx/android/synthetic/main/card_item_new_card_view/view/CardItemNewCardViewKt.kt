/*
 * Gives any View typed access to the same five children that the Activity and Fragment accessors
 * expose. Each child is looked up by R.id through KaceViewUtils.findViewById on the receiver view.
 */
package kotlinx.android.synthetic.main.card_item_new_card_view.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.KaceViewUtils

@Suppress("NOTHING_TO_INLINE")
public inline val View.ll_rootView: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_rootView, ConstraintLayout::class.java)

/**
 * This name matches the Activity and Fragment accessor in the parent package. The package a caller
 * imports decides which receiver form applies.
 */
@Suppress("NOTHING_TO_INLINE")
public inline val View.checkbox: CheckBox
  get() = KaceViewUtils.findViewById(this, R.id.checkbox, CheckBox::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val View.iv_card_image: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_card_image, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val View.tv_card_name: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_card_name, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val View.tv_card_desc: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_card_desc, TextView::class.java)
