/*
 * Gives Activity and Fragment typed properties for the title, divider2, web_host_container,
 * button1 and button2 views. For each id, a private inline getter on AndroidExtensionsBase calls
 * findViewByIdCached with that id and the expected class. Public Activity and Fragment getters
 * cast the receiver and delegate to it. The web_host_container name is also declared in the common
 * webview package, so the package imported at the call site decides which declaration applies.
 */
package kotlinx.android.synthetic.main.base_fragment_webview_dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vellarex.ibd.base.model.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.title: TextView
    get() = findViewByIdCached(this, R.id.title, TextView::class.java)

public val Activity.title: TextView
    get() = (this as AndroidExtensionsBase).title

/**
 * Fragment receivers must also implement AndroidExtensionsBase, or the cast throws
 * ClassCastException before any lookup runs.
 */
public val Fragment.title: TextView
    get() = (this as AndroidExtensionsBase).title

private inline val AndroidExtensionsBase.divider2: View
    get() = findViewByIdCached(this, R.id.divider2, View::class.java)

public val Activity.divider2: View
    get() = (this as AndroidExtensionsBase).divider2

public val Fragment.divider2: View
    get() = (this as AndroidExtensionsBase).divider2

private inline val AndroidExtensionsBase.web_host_container: FrameLayout
    get() = findViewByIdCached(this, R.id.web_host_container, FrameLayout::class.java)

public val Activity.web_host_container: FrameLayout
    get() = (this as AndroidExtensionsBase).web_host_container

public val Fragment.web_host_container: FrameLayout
    get() = (this as AndroidExtensionsBase).web_host_container

private inline val AndroidExtensionsBase.button1: Button
    get() = findViewByIdCached(this, R.id.button1, Button::class.java)

public val Activity.button1: Button
    get() = (this as AndroidExtensionsBase).button1

public val Fragment.button1: Button
    get() = (this as AndroidExtensionsBase).button1

private inline val AndroidExtensionsBase.button2: Button
    get() = findViewByIdCached(this, R.id.button2, Button::class.java)

public val Activity.button2: Button
    get() = (this as AndroidExtensionsBase).button2

public val Fragment.button2: Button
    get() = (this as AndroidExtensionsBase).button2
