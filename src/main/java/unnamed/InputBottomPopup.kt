/*
 * Bottom popup for entering a playlist name, with title, input, cancel and confirm views. Cancel
 * clicks and text changes go to listeners that receive this popup, while the caller supplies the
 * confirm handler through setOnClickListener. Assigning inputText fills the field and opens the
 * popup with the keyboard shown.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView

import musicplayer.mp3.audioplayer.coolplay.R
import razerdp.basepopup.BasePopupWindow

class InputBottomPopup(context: Context) : BasePopupWindow(context) {
    /**
     * These views are looked up in the content view that onCreateContentView creates.
     */
    private var inputEditText: EditText = findViewById(R.id.input_input)
    private var cancelView: TextView = findViewById(R.id.input_cancel)
    private var titleView: TextView = findViewById(R.id.input_title)
    private var sureView: TextView = findViewById(R.id.input_sure)

    init {
        cancelView.setOnClickListener(InputPopupCancelClickListener(this))
        inputEditText.addTextChangedListener(InputTextWatcher(this))
        setAutoShowInputMethod(inputEditText, true)
        setPopupGravity(Gravity.BOTTOM)
    }

    fun getSureView(): TextView {
        return sureView
    }

    // Setting the text also picks the title and shows the popup
    var inputText: String
        get() = inputEditText.text.toString()
        set(text) {
            // An empty value gives the new-playlist title and a blank field. Any other value, such
            // as "Rock", gives the modify title and places the cursor after its 4 characters.
            if (StringUtils.isEmpty(text)) {
                titleView.text = context.getString(R.string.new_playlist)
                inputEditText.setText("")
            } else {
                titleView.text = context.getString(R.string.modify_playlist)
                inputEditText.setText(text)
                inputEditText.setSelection(text.length)
            }
            showPopupWindow()
        }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.bottom_input_pop)
    }

    fun setOnClickListener(onClickListener: View.OnClickListener) {
        sureView.setOnClickListener(onClickListener)
    }

    /**
     * Slides from offset 1 to 0 over 200 ms, and dismissal plays the same path in reverse.
     */
    override fun onCreateShowAnimation(): Animation =
        getTranslateVerticalAnimation(1f, 0f, 200)

    override fun onCreateDismissAnimation(): Animation =
        getTranslateVerticalAnimation(0f, 1f, 200)
}
