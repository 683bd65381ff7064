/*
 * Plays the view_down animation when the finger lifts and attaches a FirstStageAnimationListener
 * that gets the holder and the view. Returning false leaves every event unconsumed, so the view's
 * own click handling still runs.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import kotlin.jvm.internal.Ref
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App

class PressAnimationTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The Ref holder is handed to the animation listener, so both work on the same animation
        // slot.
        val openAnim = Ref.ObjectRef<Animation>()
        when (event.action) {
            // Pressing down does nothing, and only ACTION_UP starts the animation; other actions
            // such as cancel play none.
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_UP -> {
                openAnim.element = AnimationUtils.loadAnimation(App.instance, R.anim.view_down)
                openAnim.element?.apply {
                    setAnimationListener(FirstStageAnimationListener(openAnim, v))
                }
                v.startAnimation(openAnim.element)
            }
        }
        return false
    }
}
