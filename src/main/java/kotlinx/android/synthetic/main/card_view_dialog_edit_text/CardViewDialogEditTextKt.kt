/*
 * Exposes the text input layout and its edit field from the dialog edit-text layout on Activity
 * and Fragment receivers. Each private AndroidExtensionsBase getter resolves its id through
 * findViewByIdCached. The public forms cast their receiver to AndroidExtensionsBase, which throws
 * ClassCastException if the receiver does not implement it.
 */
package kotlinx.android.synthetic.main.card_view_dialog_edit_text

import android.app.Activity

import androidx.fragment.app.Fragment

import com.vellarex.customize.bus.buscard.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.`text_input_layout`: TextInputLayout
    get() = findViewByIdCached(this, R.id.text_input_layout, TextInputLayout::class.java)

val Activity.`text_input_layout`: TextInputLayout
    get() = (this as AndroidExtensionsBase).`text_input_layout`

val Fragment.`text_input_layout`: TextInputLayout
    get() = (this as AndroidExtensionsBase).`text_input_layout`

/**
 * Although named textView, this property is declared as TextInputEditText, so callers get the edit
 * field type directly.
 */
private val AndroidExtensionsBase.`textView`: TextInputEditText
    get() = findViewByIdCached(this, R.id.textView, TextInputEditText::class.java)

val Activity.`textView`: TextInputEditText
    get() = (this as AndroidExtensionsBase).`textView`

val Fragment.`textView`: TextInputEditText
    get() = (this as AndroidExtensionsBase).`textView`
