/*
 * Sequences the splash screen. When the main animation starts, the image switches to the footer
 * drawable 500 ms later; when it ends, the subtitle animation starts after a further 500 ms delay
 * and the image view becomes visible.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import musicplayer.mp3.audioplayer.coolplay.main.SplashActivity
import musicplayer.mp3.audioplayer.coolplay.R

class SplashAnimatorListener(val activity: SplashActivity, val animator: ObjectAnimator, val subtitleAnimator: ObjectAnimator, val imageView: ImageView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // runOnUiThread runs this at once when already on the UI thread, and queues it otherwise.
        activity.runOnUiThread {
            subtitleAnimator.startDelay = 500
            subtitleAnimator.start()
            imageView.visibility = View.VISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        activity.window.decorView.postDelayed({
            imageView.setImageResource(R.drawable.footer)
        },500)
    }
}
