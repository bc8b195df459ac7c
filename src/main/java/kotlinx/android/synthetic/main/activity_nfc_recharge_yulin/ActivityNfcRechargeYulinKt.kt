/*
 * Typed view accessors for the Yulin NFC recharge screen, readable from an Activity or a Fragment.
 * Each view has one private inline getter on AndroidExtensionsBase, which calls findViewByIdCached
 * with a resource ID and the expected class. The public Activity and Fragment properties cast
 * their receiver to AndroidExtensionsBase and delegate to that getter. The receiver must therefore
 * implement AndroidExtensionsBase, or the cast throws ClassCastException when the property is
 * first read.
 */
package kotlinx.android.synthetic.main.activity_nfc_recharge_yulin

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.vellarex.model.pay.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This is the only id taken from the imported pay-module R; every other id names its module's R in
 * full.
 */
private inline val AndroidExtensionsBase.toolbar: Toolbar
  get() = findViewByIdCached(this, R.id.toolbar, Toolbar::class.java)

public val Activity.toolbar: Toolbar
  get() = (this as AndroidExtensionsBase).toolbar

/**
 * A Fragment receiver is cast the same way as an Activity, so the Fragment subclass itself must
 * implement AndroidExtensionsBase.
 */
public val Fragment.toolbar: Toolbar
  get() = (this as AndroidExtensionsBase).toolbar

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

private inline val AndroidExtensionsBase.btn: Button
  get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.btn, Button::class.java)

public val Activity.btn: Button
  get() = (this as AndroidExtensionsBase).btn

public val Fragment.btn: Button
  get() = (this as AndroidExtensionsBase).btn

private inline val AndroidExtensionsBase.frameLayout: FrameLayout
  get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.frameLayout, FrameLayout::class.java)

public val Activity.frameLayout: FrameLayout
  get() = (this as AndroidExtensionsBase).frameLayout

public val Fragment.frameLayout: FrameLayout
  get() = (this as AndroidExtensionsBase).frameLayout

private inline val AndroidExtensionsBase.tv_load_status: TextView
  get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.tv_load_status, TextView::class.java)

public val Activity.tv_load_status: TextView
  get() = (this as AndroidExtensionsBase).tv_load_status

public val Fragment.tv_load_status: TextView
  get() = (this as AndroidExtensionsBase).tv_load_status

/**
 * Unlike its neighbours, this id comes from the user module's R rather than the travel module's.
 */
private inline val AndroidExtensionsBase.progress: ProgressBar
  get() = findViewByIdCached(this, com.vellarex.user.R.id.progress, ProgressBar::class.java)

public val Activity.progress: ProgressBar
  get() = (this as AndroidExtensionsBase).progress

public val Fragment.progress: ProgressBar
  get() = (this as AndroidExtensionsBase).progress

/**
 * Group and Layer (layer3) are ConstraintLayout helpers that act on the views they reference; this
 * getter only returns the helper object itself.
 */
private inline val AndroidExtensionsBase.group: Group
  get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.group, Group::class.java)

public val Activity.group: Group
  get() = (this as AndroidExtensionsBase).group

public val Fragment.group: Group
  get() = (this as AndroidExtensionsBase).group

// The order number view of the included card-info layout (yulin_fragment_nfc_cardinfo).

private inline val AndroidExtensionsBase.nfc_cardAddress: TextView
  get() = findViewByIdCached(this, com.vellarex.yulin.intelligence.travel.R.id.nfc_cardAddress, TextView::class.java)

/**
 * Like the other Activity accessors, this casts its receiver, so reading it from an Activity that
 * does not implement AndroidExtensionsBase throws ClassCastException.
 */
public val Activity.nfc_cardAddress: TextView
  get() = (this as AndroidExtensionsBase).nfc_cardAddress
