/*
 * Exposes views of the select-station layout as extension properties on any View, each getter
 * passing its id and expected class to KaceViewUtils.findViewById. No result is kept in this file,
 * so every read calls KaceViewUtils again. The receiver is expected to be a view whose hierarchy
 * holds these ids.
 */
package kotlinx.android.synthetic.main.custom_fragment_select_station.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.MapView
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.KaceViewUtils

/**
 * 地图视图
 *
 */
public val View.mapView: MapView
        get() = KaceViewUtils.findViewById(this, R.id.mapView, MapView::class.java)

/**
 * 搜索
 *
 */
public val View.tv_search: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_search, TextView::class.java)

/**
 * Looked up as an ImageView. The class literal and the declared type must agree with the layout
 * element, because the property is non-null and has no fallback.
 */
public val View.iv_center: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_center, ImageView::class.java)

/**
 * 站点名称
 *
 */
public val View.station_name_tv: TextView
        get() = KaceViewUtils.findViewById(this, R.id.station_name_tv, TextView::class.java)

/**
 * 热门
 *
 */
public val View.cl_hot_station: ConstraintLayout
        get() = KaceViewUtils.findViewById(this, R.id.cl_hot_station, ConstraintLayout::class.java)

/**
 * iv1 and iv2 use the same lookup and differ only in the id they pass.
 */
public val View.iv1: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv1, ImageView::class.java)

public val View.iv2: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv2, ImageView::class.java)

/**
 * This is separate from station_name_tv and tv_station. Each reads its own id, so renaming one id
 * in the layout breaks only the matching property.
 */
public val View.tv_station_name: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_station_name, TextView::class.java)

/**
 * 更多
 *
 */
public val View.btn_more: MaterialButton
        get() = KaceViewUtils.findViewById(this, R.id.btn_more, MaterialButton::class.java)

/**
 * Changing this element's type in the layout requires changing both the declared type and the
 * class literal here.
 */
public val View.ll_hot: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_hot, LinearLayout::class.java)

/**
 * 热门清单
 *
 */
public val View.cl_hot_station_list: ConstraintLayout
        get() = KaceViewUtils.findViewById(this, R.id.cl_hot_station_list, ConstraintLayout::class.java)

/**
 * 热门
 *
 */
public val View.rv_hot_station: RecyclerView
        get() = KaceViewUtils.findViewById(this, R.id.rv_hot_station, RecyclerView::class.java)

/**
 * 关闭
 *
 */
public val View.btn_close: MaterialButton
        get() = KaceViewUtils.findViewById(this, R.id.btn_close, MaterialButton::class.java)

public val View.linearLayout6: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.linearLayout6, LinearLayout::class.java)

/**
 * 权限
 *
 */
public val View.permission_entry_location: PermissionEntryView
        get() = KaceViewUtils.findViewById(this, R.id.permission_entry_location, PermissionEntryView::class.java)

public val View.tv_station: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_station, TextView::class.java)

/**
 * tv10 through tv13 each bind to the id of the same name as a TextView.
 */
public val View.tv10: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv10, TextView::class.java)

public val View.tv11: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv11, TextView::class.java)

public val View.tv12: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv12, TextView::class.java)

public val View.tv13: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv13, TextView::class.java)

/**
 * 确认
 *
 */
public val View.tv_commit: Button
        get() = KaceViewUtils.findViewById(this, R.id.tv_commit, Button::class.java)
