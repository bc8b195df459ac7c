/*
 * Gives any View typed properties for the same layout ids, for code that holds an inflated view
 * rather than an Activity or Fragment. Each getter calls KaceViewUtils.findViewById with the
 * receiver view, the id and the expected class on every read, with no cast to
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.custom_fragment_hot_point.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.MapView
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.KaceViewUtils

/**
 * Unlike the Activity and Fragment forms, no private inline helper is used here, because View
 * needs no cast before the lookup.
 */
public val View.rootView: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.rootView, ConstraintLayout::class.java)

public val View.line_map_view: MapView
    get() = KaceViewUtils.findViewById(this, R.id.line_map_view, MapView::class.java)

public val View.point_details_root: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.point_details_root, LinearLayout::class.java)

public val View.permission_entry_location: PermissionEntryView
    get() = KaceViewUtils.findViewById(this, R.id.permission_entry_location, PermissionEntryView::class.java)

public val View.cl_root: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_root, ConstraintLayout::class.java)

public val View.tv_hot_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_hot_name, TextView::class.java)

public val View.tv_hot_address: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_hot_address, TextView::class.java)

public val View.tv_hot_telPhone: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_hot_telPhone, TextView::class.java)

public val View.tv_map_link: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_map_link, TextView::class.java)

public val View.rg_menu: RadioGroup
    get() = KaceViewUtils.findViewById(this, R.id.rg_menu, RadioGroup::class.java)

public val View.edt_search: EditText
    get() = KaceViewUtils.findViewById(this, R.id.edt_search, EditText::class.java)

/**
 * Keep these ids and classes in step with the Activity and Fragment file, since both describe the
 * same layout and a type change in one belongs in the other.
 */
public val View.rv_hot: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_hot, RecyclerView::class.java)
