/*
 * Exposes the web_host_container and fl_banner views as FrameLayout properties on Activity and
 * Fragment receivers. Each public getter forwards to a private inline getter, which calls
 * findViewByIdCached with the id from the imported R.
 */
package kotlinx.android.synthetic.main.base_fragment_commen_webview

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.vellarex.ibd.base.model.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.web_host_container: FrameLayout
    get() = findViewByIdCached(this, R.id.web_host_container, FrameLayout::class.java)

/**
 * The as cast throws ClassCastException unless this Activity also implements
 * AndroidExtensionsBase, so only such hosts can read these properties.
 */
public val Activity.web_host_container: FrameLayout
    get() = (this as AndroidExtensionsBase).web_host_container

public val Fragment.web_host_container: FrameLayout
    get() = (this as AndroidExtensionsBase).web_host_container

private inline val AndroidExtensionsBase.fl_banner: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_banner, FrameLayout::class.java)

public val Activity.fl_banner: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_banner

public val Fragment.fl_banner: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_banner
