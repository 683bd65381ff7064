// Stand-in for razerdp's BasePopup 2.x (BasePopupWindow), which no registry here serves: the content
// view that the subclass makes in onCreateContentView is shown in a PopupWindow over the activity's
// window, at the gravity and width set, with the subclass's show and dismiss animations; onDismiss is
// called once the window has gone.
package razerdp.basepopup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow

abstract class BasePopupWindow(context: Context) {
    /** The activity that the popup shows over. */
    val context: Activity = findActivity(context)

    /** Made at once, so that subclasses can look up its views while they build. */
    private val contentView: View = onCreateContentView()
    private var popupGravity = Gravity.CENTER
    private var popupWidth = 0
    private var inputView: EditText? = null
    private var window: PopupWindow? = null

    /** The popup's content, usually `createPopupById(layout)`. */
    abstract fun onCreateContentView(): View

    /** Started on the content when the popup shows; none by default. */
    open fun onCreateShowAnimation(): Animation? = null

    /** Started on the content when the popup is dismissed; none by default. */
    open fun onCreateDismissAnimation(): Animation? = null

    /** Called once the popup's window has gone. */
    open fun onDismiss() {}

    /** Inflates a layout as the content, keeping its root's layout size. */
    fun createPopupById(layoutId: Int): View =
        LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)

    fun <T : View> findViewById(id: Int): T = contentView.findViewById<T>(id)!!

    fun setPopupGravity(gravity: Int): BasePopupWindow = apply { popupGravity = gravity }

    fun setWidth(width: Int): BasePopupWindow = apply { popupWidth = width }

    /** When [show] is true, the soft keyboard opens on [editText] each time the popup shows. */
    fun setAutoShowInputMethod(editText: EditText, show: Boolean): BasePopupWindow =
        apply { inputView = if (show) editText else null }

    /** A vertical move from [fromY] to [toY], in fractions of the content's own height. */
    fun getTranslateVerticalAnimation(fromY: Float, toY: Float, duration: Int): Animation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        ).apply { this.duration = duration.toLong() }

    fun showPopupWindow() {
        if (window?.isShowing == true || context.isFinishing) return
        val params = contentView.layoutParams
        val popup = PopupWindow(
            contentView,
            if (popupWidth > 0) popupWidth else params?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            params?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // A background lets a touch outside or the back key dismiss the popup.
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.setOnDismissListener {
            window = null
            onDismiss()
        }
        inputView?.let { popup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE }
        window = popup
        popup.showAtLocation(context.window.decorView, popupGravity, 0, 0)
        onCreateShowAnimation()?.let { contentView.startAnimation(it) }
        inputView?.let { editText ->
            editText.requestFocus()
            editText.post {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /** The app's files call [showPopupWindow] `show()`. */
    fun show() = showPopupWindow()

    /** Plays the dismiss animation, if any, and then closes the window. */
    open fun dismiss() {
        val popup = window ?: return
        val animation = onCreateDismissAnimation()
        if (animation == null) {
            popup.dismiss()
        } else {
            animation.fillAfter = true
            contentView.startAnimation(animation)
            contentView.postDelayed({ popup.dismiss(); contentView.clearAnimation() }, animation.duration)
        }
    }

    private companion object {
        fun findActivity(context: Context): Activity {
            var c = context
            while (c !is Activity) c = (c as ContextWrapper).baseContext
            return c
        }
    }
}
