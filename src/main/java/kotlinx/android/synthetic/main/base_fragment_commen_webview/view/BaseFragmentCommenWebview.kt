/*
 * Offers the same two FrameLayout lookups on any View by passing the receiver view itself to
 * KaceViewUtils.findViewById, so no AndroidExtensionsBase cast is needed.
 */
package kotlinx.android.synthetic.main.base_fragment_commen_webview.view

import android.view.View
import android.widget.FrameLayout
import com.vellarex.ibd.base.model.R
import com.kanyun.kace.KaceViewUtils

public val View.web_host_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.web_host_container, FrameLayout::class.java)

public val View.fl_banner: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_banner, FrameLayout::class.java)
