/*
 * Gives any View typed properties for the activity_main ids, so they can be read from an inflated
 * layout or subtree instead of an Activity or Fragment. Each getter calls
 * KaceViewUtils.findViewById with the receiver view, the R.id constant and the expected class
 * every time it is read. The receiver is never cast, so these properties work on any View without
 * requiring AndroidExtensionsBase.
 */
@file:JvmName("ActivityMainKt")

package kotlinx.android.synthetic.main.activity_main.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vellarex.ibd.base.model.weidget.NoScrollerViewPager
import com.vellarex.yulin.intelligence.travel.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kanyun.kace.KaceViewUtils

public val View.bgImageView: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.bgImageView, ImageView::class.java)

public val View.mainViewPager: NoScrollerViewPager
    get() = KaceViewUtils.findViewById(this, R.id.mainViewPager, NoScrollerViewPager::class.java)

public val View.view: View
    get() = KaceViewUtils.findViewById(this, R.id.view, View::class.java)

public val View.cl: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl, ConstraintLayout::class.java)

public val View.nav_view: BottomNavigationView
    get() = KaceViewUtils.findViewById(this, R.id.nav_view, BottomNavigationView::class.java)

public val View.fab: View
    get() = KaceViewUtils.findViewById(this, R.id.fab, View::class.java)

public val View.ib_home_cover: ImageButton
    get() = KaceViewUtils.findViewById(this, R.id.ib_home_cover, ImageButton::class.java)
