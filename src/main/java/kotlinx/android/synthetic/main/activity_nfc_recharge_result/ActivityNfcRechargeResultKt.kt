/*
 * Exposes the views of the activity_nfc_recharge_result layout as typed properties on Activity and
 * Fragment. For each view, a private inline getter on AndroidExtensionsBase calls
 * findViewByIdCached with the id and expected class, and public getters cast their receiver to
 * AndroidExtensionsBase and reuse it. Ids come from two R classes: toolbar uses the imported pay
 * module R, while every other view names the travel app R in full.
 */
@file:JvmName("ActivityNfcRechargeResultKt")

package kotlinx.android.synthetic.main.activity_nfc_recharge_result

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.vellarex.model.pay.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This id resolves through the imported com.vellarex.model.pay.R, so renaming or removing toolbar
 * there breaks this getter at compile time.
 */
private inline val AndroidExtensionsBase.toolbar: Toolbar
    get() = findViewByIdCached(this, R.id.toolbar, Toolbar::class.java)

public val Activity.toolbar: Toolbar
    get() = (this as AndroidExtensionsBase).toolbar


/**
 * As with every Fragment getter here, the Fragment itself must implement AndroidExtensionsBase or
 * the cast throws ClassCastException.
 */
public val Fragment.toolbar: Toolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * Layer here and Group below are ConstraintLayout helper types, so the class passed to the lookup
 * must match the helper declared in the layout for that id.
 */
private inline val AndroidExtensionsBase.layer3: Layer
    get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.layer3, Layer::class.java)

public val Activity.layer3: Layer
    get() = (this as AndroidExtensionsBase).layer3


public val Fragment.layer3: Layer
    get() = (this as AndroidExtensionsBase).layer3

private inline val AndroidExtensionsBase.include: View
    get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.include, View::class.java)

public val Activity.include: View
    get() = (this as AndroidExtensionsBase).include


public val Fragment.include: View
    get() = (this as AndroidExtensionsBase).include

private inline val AndroidExtensionsBase.tv_recharge_result: TextView
    get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.tv_recharge_result, TextView::class.java)

public val Activity.tv_recharge_result: TextView
    get() = (this as AndroidExtensionsBase).tv_recharge_result


public val Fragment.tv_recharge_result: TextView
    get() = (this as AndroidExtensionsBase).tv_recharge_result

private inline val AndroidExtensionsBase.btn: Button
    get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.btn, Button::class.java)

public val Activity.btn: Button
    get() = (this as AndroidExtensionsBase).btn


public val Fragment.btn: Button
    get() = (this as AndroidExtensionsBase).btn

private inline val AndroidExtensionsBase.group: Group
    get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.group, Group::class.java)

public val Activity.group: Group
    get() = (this as AndroidExtensionsBase).group


public val Fragment.group: Group
    get() = (this as AndroidExtensionsBase).group

// The card-info views of the included layout (yulin_fragment_nfc_cardinfo).

private inline val AndroidExtensionsBase.nfc_cardNo: TextView
    get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.nfc_cardNo, TextView::class.java)

public val Activity.nfc_cardNo: TextView
    get() = (this as AndroidExtensionsBase).nfc_cardNo

private inline val AndroidExtensionsBase.nfc_cardBalance: TextView
    get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.nfc_cardBalance, TextView::class.java)

public val Activity.nfc_cardBalance: TextView
    get() = (this as AndroidExtensionsBase).nfc_cardBalance

private inline val AndroidExtensionsBase.nfc_cardAddress: TextView
    get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.nfc_cardAddress, TextView::class.java)

public val Activity.nfc_cardAddress: TextView
    get() = (this as AndroidExtensionsBase).nfc_cardAddress

private inline val AndroidExtensionsBase.textView18: TextView
    get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.textView18, TextView::class.java)

public val Activity.textView18: TextView
    get() = (this as AndroidExtensionsBase).textView18

private inline val AndroidExtensionsBase.textView20: TextView
    get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.textView20, TextView::class.java)

public val Activity.textView20: TextView
    get() = (this as AndroidExtensionsBase).textView20
