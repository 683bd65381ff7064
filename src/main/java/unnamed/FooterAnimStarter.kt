package unnamed

import android.view.View

/** Starts both footer animators and shows the footer image. */
class FooterAnimStarter(private val owner: SplashAnimatorListener) : Runnable {
    override fun run() {
        // Both animators start before the footer image becomes visible.
        owner.animator.start()
        owner.subtitleAnimator.start()
        owner.imageView.visibility = View.VISIBLE
    }
}
