/*
 * Keeps the edit popup's sure button enabled only while its text is non-blank. After every change,
 * null, empty or whitespace-only text disables the button, and the other two callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

internal class NonBlankTextWatcher(
        private val dialogHolder: EditInfoPopup
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        dialogHolder.sureView.isEnabled = !s?.toString().isNullOrBlank()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
