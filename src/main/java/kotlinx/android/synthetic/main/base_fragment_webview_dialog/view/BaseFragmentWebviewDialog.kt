/*
 * Mirrors the dialog layout lookups as View extensions. Each getter hands the receiver, the R.id
 * and the expected class to KaceViewUtils.findViewById, so the properties work on any view without
 * an AndroidExtensionsBase host.
 */
package kotlinx.android.synthetic.main.base_fragment_webview_dialog.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.vellarex.ibd.base.model.R
import com.kanyun.kace.KaceViewUtils

public val View.title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

public val View.divider2: View
    get() = KaceViewUtils.findViewById(this, R.id.divider2, View::class.java)

public val View.web_host_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.web_host_container, FrameLayout::class.java)

public val View.button1: Button
    get() = KaceViewUtils.findViewById(this, R.id.button1, Button::class.java)

public val View.button2: Button
    get() = KaceViewUtils.findViewById(this, R.id.button2, Button::class.java)
