/*
 * Lets any View look up the camera layout's four children by id through
 * KaceViewUtils.findViewById, passing the expected class. Unlike the Activity and Fragment getters
 * in the parent package, these need no cast to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.cus_camera_layout.view

import android.view.View
import android.widget.TextView
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.KaceViewUtils

public val View.permission_entry_nfc_photo: PermissionEntryView
    get() = KaceViewUtils.findViewById(this, R.id.permission_entry_nfc_photo, PermissionEntryView::class.java);

public val View.xiangce: TextView
    get() = KaceViewUtils.findViewById(this, R.id.xiangce, TextView::class.java);

public val View.paizao: TextView
    get() = KaceViewUtils.findViewById(this, R.id.paizao, TextView::class.java);

public val View.cancel: TextView
    get() = KaceViewUtils.findViewById(this, R.id.cancel, TextView::class.java);
