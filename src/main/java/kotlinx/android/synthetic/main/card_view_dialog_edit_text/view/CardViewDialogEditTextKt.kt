/*
 * Gives any View typed access to the card view dialog's input layout and its edit text, each
 * getter finding the child by id through KaceViewUtils.findViewById on every access.
 */
package kotlinx.android.synthetic.main.card_view_dialog_edit_text.view

import android.view.View
import com.vellarex.customize.bus.buscard.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kanyun.kace.KaceViewUtils

public val View.text_input_layout: TextInputLayout
    get() = KaceViewUtils.findViewById(this, R.id.text_input_layout, TextInputLayout::class.java);

public val View.textView: TextInputEditText
    get() = KaceViewUtils.findViewById(this, R.id.textView, TextInputEditText::class.java);
