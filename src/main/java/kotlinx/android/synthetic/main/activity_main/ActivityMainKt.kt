/*
 * Exposes the views of the activity_main layout as typed properties on any Activity or Fragment.
 * Each view has a private inline getter on AndroidExtensionsBase and two public getters. The
 * private getter calls findViewByIdCached with the base, the R.id constant and the expected class.
 * The public getters cast their Activity or Fragment receiver to AndroidExtensionsBase and reuse
 * that private getter. The receiver must therefore implement AndroidExtensionsBase, and its layout
 * must already contain the view when the property is read.
 */
@file:JvmName("ActivityMainKt")

package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.vellarex.ibd.base.model.weidget.NoScrollerViewPager
import com.vellarex.yulin.intelligence.travel.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Shared lookup that every public bgImageView getter inlines; the class argument must agree with
 * the widget declared for this id in the layout, because it fixes the type the property returns.
 */
private inline val AndroidExtensionsBase.bgImageView: ImageView
    get() = findViewByIdCached(this, R.id.bgImageView, ImageView::class.java)

/**
 * The cast is not checked at compile time: an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on the first read of this property.
 */
public val Activity.bgImageView: ImageView
    get() = (this as AndroidExtensionsBase).bgImageView


public val Fragment.bgImageView: ImageView
    get() = (this as AndroidExtensionsBase).bgImageView

private inline val AndroidExtensionsBase.mainViewPager: NoScrollerViewPager
    get() = findViewByIdCached(this, R.id.mainViewPager, NoScrollerViewPager::class.java)

public val Activity.mainViewPager: NoScrollerViewPager
    get() = (this as AndroidExtensionsBase).mainViewPager


public val Fragment.mainViewPager: NoScrollerViewPager
    get() = (this as AndroidExtensionsBase).mainViewPager

private inline val AndroidExtensionsBase.view: View
    get() = findViewByIdCached(this, R.id.view, View::class.java)

public val Activity.view: View
    get() = (this as AndroidExtensionsBase).view


public val Fragment.view: View
    get() = (this as AndroidExtensionsBase).view

private inline val AndroidExtensionsBase.cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl, ConstraintLayout::class.java)

public val Activity.cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl


public val Fragment.cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl

private inline val AndroidExtensionsBase.nav_view: BottomNavigationView
    get() = findViewByIdCached(this, R.id.nav_view, BottomNavigationView::class.java)

public val Activity.nav_view: BottomNavigationView
    get() = (this as AndroidExtensionsBase).nav_view


public val Fragment.nav_view: BottomNavigationView
    get() = (this as AndroidExtensionsBase).nav_view

private inline val AndroidExtensionsBase.fab: View
    get() = findViewByIdCached(this, R.id.fab, View::class.java)

public val Activity.fab: View
    get() = (this as AndroidExtensionsBase).fab


public val Fragment.fab: View
    get() = (this as AndroidExtensionsBase).fab

private inline val AndroidExtensionsBase.ib_home_cover: ImageButton
    get() = findViewByIdCached(this, R.id.ib_home_cover, ImageButton::class.java)

public val Activity.ib_home_cover: ImageButton
    get() = (this as AndroidExtensionsBase).ib_home_cover


public val Fragment.ib_home_cover: ImageButton
    get() = (this as AndroidExtensionsBase).ib_home_cover
