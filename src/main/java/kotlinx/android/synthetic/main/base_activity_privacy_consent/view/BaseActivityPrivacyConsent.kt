/*
 * Gives any View the same privacy-consent properties, looked up inside that View by calling
 * KaceViewUtils.findViewById with the id and expected class on every property read. Unlike the
 * Activity and Fragment variants, these getters need no cast to AndroidExtensionsBase, so the
 * receiver can be any View, such as an inflated root that holds these ids.
 */
package kotlinx.android.synthetic.main.base_activity_privacy_consent.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellarex.ibd.base.model.R
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.KaceViewUtils

val View.iv_logo: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_logo, ImageView::class.java)
val View.tv_welcome: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_welcome, TextView::class.java)
val View.tv_intro: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_intro, TextView::class.java)
val View.btn_doc_policy: TextView get() = KaceViewUtils.findViewById(this, R.id.btn_doc_policy, TextView::class.java)
val View.btn_doc_agreement: TextView get() = KaceViewUtils.findViewById(this, R.id.btn_doc_agreement, TextView::class.java)
val View.btn_doc_personal: TextView get() = KaceViewUtils.findViewById(this, R.id.btn_doc_personal, TextView::class.java)
val View.btn_doc_third_party: TextView get() = KaceViewUtils.findViewById(this, R.id.btn_doc_third_party, TextView::class.java)
/**
 * This property is typed MaterialButton, as in the Activity variant, while btn_reject below stays
 * a TextView.
 */
val View.btn_agree: MaterialButton get() = KaceViewUtils.findViewById(this, R.id.btn_agree, MaterialButton::class.java)
val View.btn_reject: TextView get() = KaceViewUtils.findViewById(this, R.id.btn_reject, TextView::class.java)
