/*
 * Binds the entry_dot, entry_text and entry_action views to Activity and Fragment receivers. For
 * each id, a private inline getter on AndroidExtensionsBase calls findViewByIdCached with the id
 * and the expected class. The public getters cast the receiver to AndroidExtensionsBase and call
 * that getter, and the inline modifier places the lookup directly in each public getter.
 */
package kotlinx.android.synthetic.main.base_view_permission_entry

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vellarex.ibd.base.model.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.entry_dot: View
    get() = findViewByIdCached(this, R.id.entry_dot, View::class.java)

public val Activity.entry_dot: View
    get() = (this as AndroidExtensionsBase).entry_dot

public val Fragment.entry_dot: View
    get() = (this as AndroidExtensionsBase).entry_dot

private inline val AndroidExtensionsBase.entry_text: TextView
    get() = findViewByIdCached(this, R.id.entry_text, TextView::class.java)

public val Activity.entry_text: TextView
    get() = (this as AndroidExtensionsBase).entry_text

public val Fragment.entry_text: TextView
    get() = (this as AndroidExtensionsBase).entry_text

private inline val AndroidExtensionsBase.entry_action: TextView
    get() = findViewByIdCached(this, R.id.entry_action, TextView::class.java)

public val Activity.entry_action: TextView
    get() = (this as AndroidExtensionsBase).entry_action

public val Fragment.entry_action: TextView
    get() = (this as AndroidExtensionsBase).entry_action
