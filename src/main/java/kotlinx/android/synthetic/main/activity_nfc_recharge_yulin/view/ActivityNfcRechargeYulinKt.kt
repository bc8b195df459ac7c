/*
 * Reads the same views as the Yulin recharge screen's Activity and Fragment accessors, but from
 * any View receiver, passing the id and the expected class to KaceViewUtils.findViewById. No value
 * is stored, so every read repeats the lookup. Several names match the result layout's view
 * accessors in another package, so the import decides which set is used.
 */
package kotlinx.android.synthetic.main.activity_nfc_recharge_yulin.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.Group
import com.vellarex.model.pay.R
import com.kanyun.kace.KaceViewUtils

public val View.toolbar: Toolbar
  get() = KaceViewUtils.findViewById(this, R.id.toolbar, Toolbar::class.java)

public val View.layer3: Layer
  get() = KaceViewUtils.findViewById(this, com.vellarex.yulin.intelligence.travel.R.id.layer3, Layer::class.java)

public val View.include: View
  get() = KaceViewUtils.findViewById(this, com.vellarex.yulin.intelligence.travel.R.id.include, View::class.java)

public val View.btn: Button
  get() = KaceViewUtils.findViewById(this, com.vellarex.yulin.intelligence.travel.R.id.btn, Button::class.java)

public val View.frameLayout: FrameLayout
  get() = KaceViewUtils.findViewById(this, com.vellarex.yulin.intelligence.travel.R.id.frameLayout, FrameLayout::class.java)

public val View.tv_load_status: TextView
  get() = KaceViewUtils.findViewById(this, com.vellarex.yulin.intelligence.travel.R.id.tv_load_status, TextView::class.java)

/**
 * This id comes from the user module's R, not the travel module's.
 */
public val View.progress: ProgressBar
  get() = KaceViewUtils.findViewById(this, com.vellarex.user.R.id.progress, ProgressBar::class.java)

public val View.group: Group
  get() = KaceViewUtils.findViewById(this, com.vellarex.yulin.intelligence.travel.R.id.group, Group::class.java)
