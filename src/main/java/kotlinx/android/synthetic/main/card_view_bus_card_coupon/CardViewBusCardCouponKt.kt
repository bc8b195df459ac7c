/*
 * Gives Activities and Fragments typed access to six views of the coupon card layout. Each view
 * has one private getter on AndroidExtensionsBase that calls findViewByIdCached with the layout id
 * and the expected class. It also has two public getters, for Activity and Fragment, which cast
 * their receiver to AndroidExtensionsBase and delegate to that private getter. A receiver must
 * therefore implement AndroidExtensionsBase. Otherwise the Kotlin `as` cast throws
 * ClassCastException before any lookup happens.
 */
package kotlinx.android.synthetic.main.card_view_bus_card_coupon

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The only place where the id and class are paired for this view. The Activity and Fragment forms
 * reach the lookup through here, so changing the id or type here changes both.
 */
private val AndroidExtensionsBase.`constraintLayout_coupon`: ConstraintLayout
    get() = findViewByIdCached(this, R.id.constraintLayout_coupon, ConstraintLayout::class.java)

/**
 * The unchecked cast fails fast with ClassCastException if the Activity does not implement
 * AndroidExtensionsBase.
 */
val Activity.`constraintLayout_coupon`: ConstraintLayout
    get() = (this as AndroidExtensionsBase).`constraintLayout_coupon`

/**
 * The lookup runs against the Fragment itself as AndroidExtensionsBase, not against its host
 * Activity. This means the Fragment class must implement the interface too.
 */
val Fragment.`constraintLayout_coupon`: ConstraintLayout
    get() = (this as AndroidExtensionsBase).`constraintLayout_coupon`

private val AndroidExtensionsBase.`iv_pic`: ImageView
    get() = findViewByIdCached(this, R.id.iv_pic, ImageView::class.java)

val Activity.`iv_pic`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_pic`

val Fragment.`iv_pic`: ImageView
    get() = (this as AndroidExtensionsBase).`iv_pic`

/**
 * The remaining views repeat the same pattern as above: one private lookup and two public
 * delegating casts per id.
 */
private val AndroidExtensionsBase.`tv_coupon_card_money`: TextView
    get() = findViewByIdCached(this, R.id.tv_coupon_card_money, TextView::class.java)

val Activity.`tv_coupon_card_money`: TextView
    get() = (this as AndroidExtensionsBase).`tv_coupon_card_money`

val Fragment.`tv_coupon_card_money`: TextView
    get() = (this as AndroidExtensionsBase).`tv_coupon_card_money`

private val AndroidExtensionsBase.`tv_coupon_card_name`: TextView
    get() = findViewByIdCached(this, R.id.tv_coupon_card_name, TextView::class.java)

val Activity.`tv_coupon_card_name`: TextView
    get() = (this as AndroidExtensionsBase).`tv_coupon_card_name`

val Fragment.`tv_coupon_card_name`: TextView
    get() = (this as AndroidExtensionsBase).`tv_coupon_card_name`

private val AndroidExtensionsBase.`tv_coupon_card_no`: TextView
    get() = findViewByIdCached(this, R.id.tv_coupon_card_no, TextView::class.java)

val Activity.`tv_coupon_card_no`: TextView
    get() = (this as AndroidExtensionsBase).`tv_coupon_card_no`

val Fragment.`tv_coupon_card_no`: TextView
    get() = (this as AndroidExtensionsBase).`tv_coupon_card_no`

private val AndroidExtensionsBase.`tv_coupon_card_time`: TextView
    get() = findViewByIdCached(this, R.id.tv_coupon_card_time, TextView::class.java)

val Activity.`tv_coupon_card_time`: TextView
    get() = (this as AndroidExtensionsBase).`tv_coupon_card_time`

val Fragment.`tv_coupon_card_time`: TextView
    get() = (this as AndroidExtensionsBase).`tv_coupon_card_time`
