/*
 * Shows a centred confirmation popup built on BasePopupWindow with the layout_show_info content.
 * Callers set the title, message and both button labels by string resource through chained setters
 * that return the popup itself. Each button setter also installs that button's click listener, so
 * a button does nothing until its setter has been called. The sure listener runs its callback and
 * then dismisses, and the popup slides vertically over 200 ms on show and on dismiss.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import musicplayer.mp3.audioplayer.coolplay.R
import razerdp.basepopup.BasePopupWindow

class ConfirmPopup(context: Context) : BasePopupWindow(context){

    /**
     * Property initializers run after the superclass constructor, so these four lookups happen
     * once, in declaration order, before the init block.
     */
    private val cancelButton: TextView = findViewById(R.id.edit_cancel)

    private val sureButton: TextView = findViewById(R.id.edit_sure)

    private val titleView: TextView = findViewById(R.id.edit_title)

    private val messageView: TextView = findViewById(R.id.tv_msg)

    init {
        setPopupGravity(Gravity.CENTER)
        init()
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_show_info)
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides from a full offset (1f) to the resting position (0f) in 200 ms, and the dismiss
        // animation reverses it.
        return getTranslateVerticalAnimation(1f, 0f, 200)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 200)
    }

    /**
     * res is a string resource id, and what cancelling does beyond cancelCall is left to
     * ConfirmCancelClickListener.
     */
    fun setCancel(res: Int, cancelCall: NoArgAction<Unit>): ConfirmPopup {
        cancelButton.setText(res)
        cancelButton.setOnClickListener(ConfirmCancelClickListener(this, cancelCall))
        return this
    }

    fun setSure(res: Int, sureCall: NoArgAction<Unit>): ConfirmPopup {
        sureButton.setText(res)
        // Sure dismisses after its callback; cancel goes through ConfirmCancelClickListener.
        sureButton.setOnClickListener(DialogSureListener(this, sureCall))
        return this
    }

    fun init(){

    }

    fun setMessage(res: Int): ConfirmPopup{
        messageView.setText(res)
        return this
    }

    fun setTitle(res: Int): ConfirmPopup{
        titleView.setText(res)
        return this
    }
}
