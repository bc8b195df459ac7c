/*
 * Typed accessors for the NFC recharge result layout, readable from any View. Each property passes
 * a resource ID and the expected class to KaceViewUtils.findViewById. No value is stored, so every
 * read repeats the lookup.
 */
package kotlinx.android.synthetic.main.activity_nfc_recharge_result.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.Group
import com.vellarex.model.pay.R
import com.kanyun.kace.KaceViewUtils

/**
 * Only this id comes from the imported pay-module R; the ids below name the travel-module R in
 * full.
 */
public val View.toolbar: Toolbar
  get() = KaceViewUtils.findViewById(this, R.id.toolbar, Toolbar::class.java)

public val View.layer3: Layer
  get() = KaceViewUtils.findViewById(this, com.vellarex.yulin.intelligence.travel.R.id.layer3, Layer::class.java)

public val View.include: View
  get() = KaceViewUtils.findViewById(this, com.vellarex.yulin.intelligence.travel.R.id.include, View::class.java)

public val View.tv_recharge_result: TextView
  get() = KaceViewUtils.findViewById(this, com.vellarex.yulin.intelligence.travel.R.id.tv_recharge_result, TextView::class.java)

public val View.btn: Button
  get() = KaceViewUtils.findViewById(this, com.vellarex.yulin.intelligence.travel.R.id.btn, Button::class.java)

public val View.group: Group
  get() = KaceViewUtils.findViewById(this, com.vellarex.yulin.intelligence.travel.R.id.group, Group::class.java)
