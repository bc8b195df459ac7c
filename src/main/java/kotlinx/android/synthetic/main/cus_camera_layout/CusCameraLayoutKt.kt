/*
 * Exposes the camera layout's permission entry and three text views as properties on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and calls a private
 * inline getter, which passes the id and the expected class to findViewByIdCached. The receiver
 * must implement AndroidExtensionsBase, or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.cus_camera_layout

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vellarex.ibd.base.model.permission.ui.PermissionEntryView
import com.vellarex.ibd.smart.model.custom.bus.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into both public getters below,
 * and nothing outside this file can call it.
 */
private inline val AndroidExtensionsBase.permission_entry_nfc_photo: PermissionEntryView
    get() = findViewByIdCached(this, R.id.permission_entry_nfc_photo, PermissionEntryView::class.java);

public val Activity.permission_entry_nfc_photo: PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_nfc_photo;

public val Fragment.permission_entry_nfc_photo: PermissionEntryView
    get() = (this as AndroidExtensionsBase).permission_entry_nfc_photo;

private inline val AndroidExtensionsBase.xiangce: TextView
    get() = findViewByIdCached(this, R.id.xiangce, TextView::class.java);

public val Activity.xiangce: TextView
    get() = (this as AndroidExtensionsBase).xiangce;

public val Fragment.xiangce: TextView
    get() = (this as AndroidExtensionsBase).xiangce;

private inline val AndroidExtensionsBase.paizao: TextView
    get() = findViewByIdCached(this, R.id.paizao, TextView::class.java);

public val Activity.paizao: TextView
    get() = (this as AndroidExtensionsBase).paizao;

public val Fragment.paizao: TextView
    get() = (this as AndroidExtensionsBase).paizao;

/**
 * Follows the same cast-and-delegate pattern as the getters above and returns a TextView.
 */
private inline val AndroidExtensionsBase.cancel: TextView
    get() = findViewByIdCached(this, R.id.cancel, TextView::class.java);

public val Activity.cancel: TextView
    get() = (this as AndroidExtensionsBase).cancel;

public val Fragment.cancel: TextView
    get() = (this as AndroidExtensionsBase).cancel;
