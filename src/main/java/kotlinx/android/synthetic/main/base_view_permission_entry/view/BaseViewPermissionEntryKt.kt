/*
 * Exposes three child views of a permission entry layout as extension properties on any View. Each
 * getter looks up its id through KaceViewUtils.findViewById again on every read, and nothing is
 * stored at this level.
 */
package kotlinx.android.synthetic.main.base_view_permission_entry.view

import android.view.View
import android.widget.TextView

import com.vellarex.ibd.base.model.R
import com.kanyun.kace.KaceViewUtils

public val View.entry_dot: View
  get() = KaceViewUtils.findViewById(this, R.id.entry_dot, View::class.java)

public val View.entry_text: TextView
  get() = KaceViewUtils.findViewById(this, R.id.entry_text, TextView::class.java)

public val View.entry_action: TextView
  get() = KaceViewUtils.findViewById(this, R.id.entry_action, TextView::class.java)
