/*
 * Exposes seven widgets as extension properties on any View. Each property pairs one id from the
 * base model R class with the widget type the caller gets back. Every read calls
 * KaceViewUtils.findViewById again, passing the receiver, the id and that class, so nothing is
 * kept between reads.
 */
package kotlinx.android.synthetic.main.base_activity_privacy_doc.view

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.vellarex.ibd.base.model.R
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.KaceViewUtils

/**
 * A repeated read repeats the lookup, so keep the result in a local when it is used several times
 * in one place.
 */
val View.tv_back: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_back, TextView::class.java)

val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

val View.web_view: WebView
    get() = KaceViewUtils.findViewById(this, R.id.web_view, WebView::class.java)

val View.progress: ProgressBar
    get() = KaceViewUtils.findViewById(this, R.id.progress, ProgressBar::class.java)

val View.error_view: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.error_view, LinearLayout::class.java)

val View.tv_error: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_error, TextView::class.java)

val View.btn_retry: MaterialButton
    get() = KaceViewUtils.findViewById(this, R.id.btn_retry, MaterialButton::class.java)
