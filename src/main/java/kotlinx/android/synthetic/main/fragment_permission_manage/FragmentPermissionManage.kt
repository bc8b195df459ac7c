package kotlinx.android.synthetic.main.fragment_permission_manage

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.vellarex.user.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Synthetic view accessors of layout fragment_permission_manage (ids and types as in
 * FragmentPermissionManageBinding), in the form of the other files of this package.
 */
private inline val AndroidExtensionsBase.ll_permission_list: LinearLayout
  get() = this.findViewByIdCached(this, R.id.ll_permission_list, LinearLayout::class.java)

public val Activity.ll_permission_list: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_permission_list

public val Fragment.ll_permission_list: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_permission_list

private inline val AndroidExtensionsBase.btn_go_settings: Button
  get() = this.findViewByIdCached(this, R.id.btn_go_settings, Button::class.java)

public val Activity.btn_go_settings: Button
  get() = (this as AndroidExtensionsBase).btn_go_settings

public val Fragment.btn_go_settings: Button
  get() = (this as AndroidExtensionsBase).btn_go_settings
