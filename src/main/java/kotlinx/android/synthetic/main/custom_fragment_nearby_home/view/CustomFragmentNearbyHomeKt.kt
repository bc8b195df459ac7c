/*
 * Offers the same nearby-home ids as extension properties on any View, so children can be found
 * inside an already inflated view rather than through an Activity or Fragment. Each getter passes
 * the receiver view, the id and the expected class to KaceViewUtils.findViewById, and no cast to
 * AndroidExtensionsBase is needed. The JvmName repeats the sibling file's name without a clash
 * because the packages differ.
 */
@file:JvmName("CustomFragmentNearbyHomeKt")

package kotlinx.android.synthetic.main.custom_fragment_nearby_home.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.KaceViewUtils

val View.swipeRefreshLayout: SwipeRefreshLayout
        get() = KaceViewUtils.findViewById(this, R.id.swipeRefreshLayout, SwipeRefreshLayout::class.java)

val View.tv_hint_refresh: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_hint_refresh, TextView::class.java)

val View.iv: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv, ImageView::class.java)

val View.tvFirstName: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tvFirstName, TextView::class.java)

/**
 * On a View receiver this reads as someView.view and returns the child with R.id.view, not the
 * receiver itself.
 */
val View.view: View
        get() = KaceViewUtils.findViewById(this, R.id.view, View::class.java)

val View.item_station_ll: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.item_station_ll, LinearLayout::class.java)

val View.tv_more: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_more, TextView::class.java)

val View.permission_entry_location: PermissionEntryView
        get() = KaceViewUtils.findViewById(this, R.id.permission_entry_location, PermissionEntryView::class.java)

val View.llStation: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.llStation, LinearLayout::class.java)
