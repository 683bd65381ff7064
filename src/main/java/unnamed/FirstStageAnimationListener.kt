/*
 * First link of a two-step animation chain on one view. When the first animation ends, it loads
 * view_up into the shared reference, attaches the second-stage listener and starts that animation.
 * The second stage reaches the same reference and view through this listener.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import kotlin.jvm.internal.Ref
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App

internal class FirstStageAnimationListener(
    val animationHolder: Ref.ObjectRef<Animation>,
    val view: View
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        animationHolder.element = AnimationUtils.loadAnimation(
            App.instance, R.anim.view_up
        )
        animationHolder.element.setAnimationListener(
            SecondStageAnimationListener(
                this
            )
        )
        view.startAnimation(animationHolder.element)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
