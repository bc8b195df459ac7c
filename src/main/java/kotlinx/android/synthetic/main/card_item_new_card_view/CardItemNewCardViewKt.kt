/*
 * Adds typed accessors to Activity and Fragment receivers for five views of the new-card item
 * layout: a root ConstraintLayout, a CheckBox, a card ImageView, and name and description
 * TextViews. Each public getter casts the receiver to AndroidExtensionsBase and passes it, the
 * view's R.id and the expected class to findViewByIdCached. The host must therefore implement that
 * base type before any accessor is read. Private AndroidExtensionsBase copies of each accessor sit
 * beside them and are visible only within this file.
 */
package kotlinx.android.synthetic.main.card_item_new_card_view

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is already typed AndroidExtensionsBase, so no cast is needed here.
 */
private val AndroidExtensionsBase.ll_rootView: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ll_rootView, ConstraintLayout::class.java)

/**
 * This getter is inline, so the cast and lookup are copied into each call site. An Activity that
 * does not implement AndroidExtensionsBase fails with ClassCastException on the first read.
 */
@Suppress("NOTHING_TO_INLINE")
public inline val Activity.ll_rootView: ConstraintLayout
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ll_rootView, ConstraintLayout::class.java) }

/**
 * Same lookup for a Fragment; the Fragment itself, not its view, is the object handed to
 * findViewByIdCached.
 */
@Suppress("NOTHING_TO_INLINE")
public inline val Fragment.ll_rootView: ConstraintLayout
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ll_rootView, ConstraintLayout::class.java) }

private val AndroidExtensionsBase.checkbox: CheckBox
  get() = findViewByIdCached(this, R.id.checkbox, CheckBox::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val Activity.checkbox: CheckBox
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.checkbox, CheckBox::class.java) }

@Suppress("NOTHING_TO_INLINE")
public inline val Fragment.checkbox: CheckBox
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.checkbox, CheckBox::class.java) }

/**
 * The class argument tells the lookup which type to return for R.id.iv_card_image.
 */
private val AndroidExtensionsBase.iv_card_image: ImageView
  get() = findViewByIdCached(this, R.id.iv_card_image, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val Activity.iv_card_image: ImageView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_card_image, ImageView::class.java) }

@Suppress("NOTHING_TO_INLINE")
public inline val Fragment.iv_card_image: ImageView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_card_image, ImageView::class.java) }

private val AndroidExtensionsBase.tv_card_name: TextView
  get() = findViewByIdCached(this, R.id.tv_card_name, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val Activity.tv_card_name: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_card_name, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE")
public inline val Fragment.tv_card_name: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_card_name, TextView::class.java) }

private val AndroidExtensionsBase.tv_card_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_card_desc, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
public inline val Activity.tv_card_desc: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_card_desc, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE")
public inline val Fragment.tv_card_desc: TextView
  get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_card_desc, TextView::class.java) }
