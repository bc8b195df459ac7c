/*
 * Gives typed access to the views of one layout through extension properties, each of which
 * resolves a view by its resource id through findViewByIdCached. The same 22 ids are exposed three
 * times: privately on AndroidExtensionsBase, and publicly on Activity and on Fragment. The
 * Activity and Fragment versions cast their receiver to AndroidExtensionsBase and then call the
 * same lookup, so all three groups share a single lookup path. No property has a backing field, so
 * each read runs its getter again and does not keep a view reference itself.
 */
package kotlinx.android.synthetic.main.fragment_about

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import com.vellarex.ibd.base.model.weidget.IconButton
import com.vellarex.user.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so it can be seen only inside this file; the receiver is passed both as the object to
 * call on and as the first argument, which identifies whose views are searched.
 */
private val AndroidExtensionsBase.about_fg_test_btn: TextView
  get() = findViewByIdCached(this, R.id.about_fg_test_btn, TextView::class.java)

/**
 * The Class argument must name the same type as the declared property type, because the lookup
 * returns the view as that class; here it is RelativeLayout for both.
 */
private val AndroidExtensionsBase.version_btn: RelativeLayout
  get() = findViewByIdCached(this, R.id.version_btn, RelativeLayout::class.java)

private val AndroidExtensionsBase.view_icon_btn_title_tv: TextView
  get() = findViewByIdCached(this, R.id.view_icon_btn_title_tv, TextView::class.java)

/**
 * An ImageView lookup follows the same pattern, and only the Class argument and the declared type
 * change from the TextView entries around it.
 */
private val AndroidExtensionsBase.view_icon_btn_right_iv: ImageView
  get() = findViewByIdCached(this, R.id.view_icon_btn_right_iv, ImageView::class.java)

private val AndroidExtensionsBase.tv_version_name: TextView
  get() = findViewByIdCached(this, R.id.tv_version_name, TextView::class.java)

private val AndroidExtensionsBase.tv_new: TextView
  get() = findViewByIdCached(this, R.id.tv_new, TextView::class.java)

/**
 * IconButton comes from the project's own widget package rather than the platform, so this lookup
 * depends on that class being on the classpath with the imported name.
 */
private val AndroidExtensionsBase.user_book_btn: IconButton
  get() = findViewByIdCached(this, R.id.user_book_btn, IconButton::class.java)

private val AndroidExtensionsBase.user_private_btn: IconButton
  get() = findViewByIdCached(this, R.id.user_private_btn, IconButton::class.java)

private val AndroidExtensionsBase.privacy_summary_btn: IconButton
  get() = findViewByIdCached(this, R.id.privacy_summary_btn, IconButton::class.java)

private val AndroidExtensionsBase.personal_info_list_btn: IconButton
  get() = findViewByIdCached(this, R.id.personal_info_list_btn, IconButton::class.java)

/**
 * Each IconButton entry repeats the same call with a different id, and adding a view means adding
 * a matching entry in all three receiver groups.
 */
private val AndroidExtensionsBase.third_party_list_btn: IconButton
  get() = findViewByIdCached(this, R.id.third_party_list_btn, IconButton::class.java)

private val AndroidExtensionsBase.privacy_revoke_btn: IconButton
  get() = findViewByIdCached(this, R.id.privacy_revoke_btn, IconButton::class.java)

private val AndroidExtensionsBase.permission_manage_btn: IconButton
  get() = findViewByIdCached(this, R.id.permission_manage_btn, IconButton::class.java)

private val AndroidExtensionsBase.rl_personal_content: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_personal_content, RelativeLayout::class.java)

/**
 * SwitchCompat is the androidx widget imported at the top; the layout's view under this id has to
 * be compatible with it for the typed return to hold.
 */
private val AndroidExtensionsBase.switch_personal_content: SwitchCompat
  get() = findViewByIdCached(this, R.id.switch_personal_content, SwitchCompat::class.java)

private val AndroidExtensionsBase.rl_personal_ad: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_personal_ad, RelativeLayout::class.java)

private val AndroidExtensionsBase.switch_personal_ad: SwitchCompat
  get() = findViewByIdCached(this, R.id.switch_personal_ad, SwitchCompat::class.java)

private val AndroidExtensionsBase.test_info: TextView
  get() = findViewByIdCached(this, R.id.test_info, TextView::class.java)

/**
 * LinearLayout entries follow the same rule: the id and the Class argument go together, so
 * changing one without the other breaks the typed result.
 */
private val AndroidExtensionsBase.ll_about_footer: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_about_footer, LinearLayout::class.java)

private val AndroidExtensionsBase.tv_company_name: TextView
  get() = findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

private val AndroidExtensionsBase.ll_app_record: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_app_record, LinearLayout::class.java)

/**
 * The last private entry; the private group ends here and the same ids follow in the public
 * Activity group in the same order.
 */
private val AndroidExtensionsBase.tv_app_record: TextView
  get() = findViewByIdCached(this, R.id.tv_app_record, TextView::class.java)

/**
 * Public for any Activity, but the cast is unchecked at compile time: an Activity that does not
 * implement AndroidExtensionsBase throws ClassCastException on the first read of any property in
 * this group.
 */
public val Activity.about_fg_test_btn: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.about_fg_test_btn, TextView::class.java)

/**
 * After the cast, the same Activity instance is passed as the owner argument, so the lookup is
 * tied to this Activity and not to a shared root.
 */
public val Activity.version_btn: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.version_btn, RelativeLayout::class.java)

public val Activity.view_icon_btn_title_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_icon_btn_title_tv, TextView::class.java)

public val Activity.view_icon_btn_right_iv: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_icon_btn_right_iv, ImageView::class.java)

public val Activity.tv_version_name: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_version_name, TextView::class.java)

public val Activity.tv_new: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_new, TextView::class.java)

/**
 * Each read calls the getter again, so code that touches the same view many times in a row makes
 * one lookup call per access.
 */
public val Activity.user_book_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.user_book_btn, IconButton::class.java)

public val Activity.user_private_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.user_private_btn, IconButton::class.java)

public val Activity.privacy_summary_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.privacy_summary_btn, IconButton::class.java)

public val Activity.personal_info_list_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.personal_info_list_btn, IconButton::class.java)

public val Activity.third_party_list_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.third_party_list_btn, IconButton::class.java)

public val Activity.privacy_revoke_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.privacy_revoke_btn, IconButton::class.java)

public val Activity.permission_manage_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.permission_manage_btn, IconButton::class.java)

/**
 * The container and the switch inside it are separate ids, so code that toggles the row and code
 * that reads the switch use different properties.
 */
public val Activity.rl_personal_content: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_personal_content, RelativeLayout::class.java)

public val Activity.switch_personal_content: SwitchCompat
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.switch_personal_content, SwitchCompat::class.java)

public val Activity.rl_personal_ad: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_personal_ad, RelativeLayout::class.java)

public val Activity.switch_personal_ad: SwitchCompat
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.switch_personal_ad, SwitchCompat::class.java)

public val Activity.test_info: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.test_info, TextView::class.java)

public val Activity.ll_about_footer: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_about_footer, LinearLayout::class.java)

public val Activity.tv_company_name: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

public val Activity.ll_app_record: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_app_record, LinearLayout::class.java)

/**
 * The last Activity entry; every id in this group matches an entry in the private group and in the
 * Fragment group.
 */
public val Activity.tv_app_record: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_app_record, TextView::class.java)

/**
 * Public for any Fragment, with the same precondition as the Activity group: the Fragment must
 * also be an AndroidExtensionsBase, or the cast throws ClassCastException.
 */
public val Fragment.about_fg_test_btn: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.about_fg_test_btn, TextView::class.java)

/**
 * The Fragment itself is passed as the owner, so results are resolved for this Fragment instance,
 * separately from any Activity that hosts it.
 */
public val Fragment.version_btn: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.version_btn, RelativeLayout::class.java)

public val Fragment.view_icon_btn_title_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_icon_btn_title_tv, TextView::class.java)

public val Fragment.view_icon_btn_right_iv: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_icon_btn_right_iv, ImageView::class.java)

public val Fragment.tv_version_name: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_version_name, TextView::class.java)

public val Fragment.tv_new: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_new, TextView::class.java)

public val Fragment.user_book_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.user_book_btn, IconButton::class.java)

public val Fragment.user_private_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.user_private_btn, IconButton::class.java)

public val Fragment.privacy_summary_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.privacy_summary_btn, IconButton::class.java)

public val Fragment.personal_info_list_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.personal_info_list_btn, IconButton::class.java)

public val Fragment.third_party_list_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.third_party_list_btn, IconButton::class.java)

public val Fragment.privacy_revoke_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.privacy_revoke_btn, IconButton::class.java)

public val Fragment.permission_manage_btn: IconButton
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.permission_manage_btn, IconButton::class.java)

/**
 * Id and type match the Activity and private entries of the same name, so the same view is
 * returned as RelativeLayout whichever receiver is used.
 */
public val Fragment.rl_personal_content: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_personal_content, RelativeLayout::class.java)

public val Fragment.switch_personal_content: SwitchCompat
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.switch_personal_content, SwitchCompat::class.java)

public val Fragment.rl_personal_ad: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_personal_ad, RelativeLayout::class.java)

public val Fragment.switch_personal_ad: SwitchCompat
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.switch_personal_ad, SwitchCompat::class.java)

public val Fragment.test_info: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.test_info, TextView::class.java)

public val Fragment.ll_about_footer: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_about_footer, LinearLayout::class.java)

public val Fragment.tv_company_name: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

public val Fragment.ll_app_record: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_app_record, LinearLayout::class.java)

/**
 * The final entry of the Fragment group; all 66 properties in the file delegate to the one
 * findViewByIdCached call, with only the receiver type, id and Class varying.
 */
public val Fragment.tv_app_record: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_app_record, TextView::class.java)
