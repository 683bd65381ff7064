package unnamed

import android.text.Editable
import android.text.TextWatcher

/** Lets the input popup's sure button be pressed only while the field holds more than blanks. */
class InputTextWatcher(private val popup: InputBottomPopup) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        popup.getSureView().isEnabled = !s.isNullOrBlank()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
