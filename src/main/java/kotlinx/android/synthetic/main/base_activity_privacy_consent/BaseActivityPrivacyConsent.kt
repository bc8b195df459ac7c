/*
 * Exposes each view of the privacy-consent layout as a typed extension property on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and reads through a
 * private inline getter. That getter passes the receiver, the R.id value and the expected view
 * class to findViewByIdCached. No state is kept in these properties, so every read goes back
 * through the receiver's own lookup.
 */
package kotlinx.android.synthetic.main.base_activity_privacy_consent

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vellarex.ibd.base.model.R
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase, which caches the looked-up views.
private inline val AndroidExtensionsBase.iv_logo: ImageView get() = findViewByIdCached(this, R.id.iv_logo, ImageView::class.java)
/**
 * The `as` cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, and every Activity and Fragment getter below behaves the same way for
 * such receivers.
 */
val Activity.iv_logo: ImageView get() = (this as AndroidExtensionsBase).iv_logo
/**
 * The Fragment itself is cast and passed as `this`, so the lookup runs through the Fragment's own
 * AndroidExtensionsBase implementation, not its host Activity's.
 */
val Fragment.iv_logo: ImageView get() = (this as AndroidExtensionsBase).iv_logo
private inline val AndroidExtensionsBase.tv_welcome: TextView get() = findViewByIdCached(this, R.id.tv_welcome, TextView::class.java)
val Activity.tv_welcome: TextView get() = (this as AndroidExtensionsBase).tv_welcome
val Fragment.tv_welcome: TextView get() = (this as AndroidExtensionsBase).tv_welcome
private inline val AndroidExtensionsBase.tv_intro: TextView get() = findViewByIdCached(this, R.id.tv_intro, TextView::class.java)
val Activity.tv_intro: TextView get() = (this as AndroidExtensionsBase).tv_intro
val Fragment.tv_intro: TextView get() = (this as AndroidExtensionsBase).tv_intro
/**
 * The property is declared as TextView even though its name begins with btn, so callers see only
 * TextView members. The same holds for the other btn_doc getters and for btn_reject.
 */
private inline val AndroidExtensionsBase.btn_doc_policy: TextView get() = findViewByIdCached(this, R.id.btn_doc_policy, TextView::class.java)
val Activity.btn_doc_policy: TextView get() = (this as AndroidExtensionsBase).btn_doc_policy
val Fragment.btn_doc_policy: TextView get() = (this as AndroidExtensionsBase).btn_doc_policy
private inline val AndroidExtensionsBase.btn_doc_agreement: TextView get() = findViewByIdCached(this, R.id.btn_doc_agreement, TextView::class.java)
val Activity.btn_doc_agreement: TextView get() = (this as AndroidExtensionsBase).btn_doc_agreement
val Fragment.btn_doc_agreement: TextView get() = (this as AndroidExtensionsBase).btn_doc_agreement
private inline val AndroidExtensionsBase.btn_doc_personal: TextView get() = findViewByIdCached(this, R.id.btn_doc_personal, TextView::class.java)
val Activity.btn_doc_personal: TextView get() = (this as AndroidExtensionsBase).btn_doc_personal
val Fragment.btn_doc_personal: TextView get() = (this as AndroidExtensionsBase).btn_doc_personal
private inline val AndroidExtensionsBase.btn_doc_third_party: TextView get() = findViewByIdCached(this, R.id.btn_doc_third_party, TextView::class.java)
val Activity.btn_doc_third_party: TextView get() = (this as AndroidExtensionsBase).btn_doc_third_party
val Fragment.btn_doc_third_party: TextView get() = (this as AndroidExtensionsBase).btn_doc_third_party
/**
 * In this layout only btn_agree is typed MaterialButton, so this is the only getter that gives
 * callers MaterialButton-specific members.
 */
private inline val AndroidExtensionsBase.btn_agree: MaterialButton get() = findViewByIdCached(this, R.id.btn_agree, MaterialButton::class.java)
val Activity.btn_agree: MaterialButton get() = (this as AndroidExtensionsBase).btn_agree
val Fragment.btn_agree: MaterialButton get() = (this as AndroidExtensionsBase).btn_agree
private inline val AndroidExtensionsBase.btn_reject: TextView get() = findViewByIdCached(this, R.id.btn_reject, TextView::class.java)
val Activity.btn_reject: TextView get() = (this as AndroidExtensionsBase).btn_reject
val Fragment.btn_reject: TextView get() = (this as AndroidExtensionsBase).btn_reject
