/*
 * Maps the privacy-document layout's views to extension properties on Activity and Fragment: a
 * back control, a title, a WebView, a progress bar, and an error panel with a message and a retry
 * button. Each public getter casts its receiver to AndroidExtensionsBase and reads through a
 * private inline getter. That getter calls findViewByIdCached with the receiver, the R.id value
 * and the view class. These names live in their own package, so callers choose this set or the
 * consent set by import.
 */
package kotlinx.android.synthetic.main.base_activity_privacy_doc

import android.app.Activity
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vellarex.ibd.base.model.R
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase, which caches the looked-up views.
private inline val AndroidExtensionsBase.tv_back: TextView get() = findViewByIdCached(this, R.id.tv_back, TextView::class.java)
/**
 * The `as` cast throws ClassCastException when the receiver does not implement
 * AndroidExtensionsBase, and all getters in this file share that behaviour.
 */
val Activity.tv_back: TextView get() = (this as AndroidExtensionsBase).tv_back
val Fragment.tv_back: TextView get() = (this as AndroidExtensionsBase).tv_back
private inline val AndroidExtensionsBase.tv_title: TextView get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)
val Activity.tv_title: TextView get() = (this as AndroidExtensionsBase).tv_title
val Fragment.tv_title: TextView get() = (this as AndroidExtensionsBase).tv_title
private inline val AndroidExtensionsBase.web_view: WebView get() = findViewByIdCached(this, R.id.web_view, WebView::class.java)
val Activity.web_view: WebView get() = (this as AndroidExtensionsBase).web_view
val Fragment.web_view: WebView get() = (this as AndroidExtensionsBase).web_view
private inline val AndroidExtensionsBase.progress: ProgressBar get() = findViewByIdCached(this, R.id.progress, ProgressBar::class.java)
val Activity.progress: ProgressBar get() = (this as AndroidExtensionsBase).progress
val Fragment.progress: ProgressBar get() = (this as AndroidExtensionsBase).progress
/**
 * This property is typed LinearLayout, so callers get the error container's layout members.
 * tv_error and btn_retry are looked up separately by their own ids, not reached through this view.
 */
private inline val AndroidExtensionsBase.error_view: LinearLayout get() = findViewByIdCached(this, R.id.error_view, LinearLayout::class.java)
val Activity.error_view: LinearLayout get() = (this as AndroidExtensionsBase).error_view
val Fragment.error_view: LinearLayout get() = (this as AndroidExtensionsBase).error_view
private inline val AndroidExtensionsBase.tv_error: TextView get() = findViewByIdCached(this, R.id.tv_error, TextView::class.java)
val Activity.tv_error: TextView get() = (this as AndroidExtensionsBase).tv_error
val Fragment.tv_error: TextView get() = (this as AndroidExtensionsBase).tv_error
private inline val AndroidExtensionsBase.btn_retry: MaterialButton get() = findViewByIdCached(this, R.id.btn_retry, MaterialButton::class.java)
val Activity.btn_retry: MaterialButton get() = (this as AndroidExtensionsBase).btn_retry
val Fragment.btn_retry: MaterialButton get() = (this as AndroidExtensionsBase).btn_retry
