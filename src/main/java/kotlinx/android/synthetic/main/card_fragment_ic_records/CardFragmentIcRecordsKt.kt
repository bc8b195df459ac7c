/*
 * Gives activities and fragments a tv_date TextView from card_fragment_ic_records by casting the
 * receiver to AndroidExtensionsBase and using its cached lookup.
 */
package kotlinx.android.synthetic.main.card_fragment_ic_records

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vellarex.customize.bus.buscard.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tv_date: TextView
  get() = findViewByIdCached(this, R.id.tv_date, TextView::class.java)

public val Activity.tv_date: TextView
  get() = (this as AndroidExtensionsBase).tv_date

public val Fragment.tv_date: TextView
  get() = (this as AndroidExtensionsBase).tv_date
