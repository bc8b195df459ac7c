/*
 * Offers the reason title and purpose views for code that holds a View rather than an Activity or
 * Fragment. Each read repeats the KaceViewUtils lookup on that View.
 */
package kotlinx.android.synthetic.main.base_view_permission_reason.view

import android.view.View
import android.widget.TextView

import com.vellarex.ibd.base.model.R
import com.kanyun.kace.KaceViewUtils

public val View.reason_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.reason_title, TextView::class.java)

public val View.reason_purpose: TextView
  get() = KaceViewUtils.findViewById(this, R.id.reason_purpose, TextView::class.java)
