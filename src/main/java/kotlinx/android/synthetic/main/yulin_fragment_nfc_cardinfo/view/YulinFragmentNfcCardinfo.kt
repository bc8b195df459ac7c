/*
 * Exposes typed accessors for the card-info layout's child views as extension properties on View,
 * so code holding the inflated root can reach the card number, address, balance and recharge text
 * fields directly. Each inlined getter calls KaceViewUtils.findViewById with an id and the
 * expected class, and every access goes through that call.
 */
package kotlinx.android.synthetic.main.yulin_fragment_nfc_cardinfo.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier

import com.vellarex.yulin.intelligence.travel.R
import com.kanyun.kace.KaceViewUtils

public val View.textView15: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.textView15, TextView::class.java)

public val View.nfc_cardNo: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.nfc_cardNo, TextView::class.java)

public val View.textView18: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.textView18, TextView::class.java)

public val View.nfc_cardAddress: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.nfc_cardAddress, TextView::class.java)

public val View.textView20: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.textView20, TextView::class.java)

public val View.nfc_cardBalance: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.nfc_cardBalance, TextView::class.java)

public val View.nfc_recharge_tips: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.nfc_recharge_tips, TextView::class.java)

public val View.nfc_recharge_num: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.nfc_recharge_num, TextView::class.java)

/**
 * Unlike the getters above, this one takes its id from the com.obrinor.tct_nfc_sdk R class rather
 * than the app's own R.
 */
public val View.barrier: Barrier
  inline get() = KaceViewUtils.findViewById(this, com.obrinor.tct_nfc_sdk.R.id.barrier, Barrier::class.java)
