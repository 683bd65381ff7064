/*
 * Last step of the chain started by FirstStageAnimationListener. When view_up ends, it loads
 * view_up_1 into the same shared reference and plays it on the same view.
 */
package unnamed

import android.view.animation.Animation
import android.view.animation.AnimationUtils

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App

internal class SecondStageAnimationListener(private val holder: FirstStageAnimationListener) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // Clearing the listener and forcing a 100 ms duration ends the chain here, whatever
        // duration the resource sets.
        holder.animationHolder.element = AnimationUtils.loadAnimation(
            App.instance, R.anim.view_up_1
        )
        (holder.animationHolder!!.element as Animation).setAnimationListener(
            null
        )
        (holder.animationHolder!!.element as Animation).duration = 100
        holder.view.startAnimation((holder.animationHolder!!.element as Animation))
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
