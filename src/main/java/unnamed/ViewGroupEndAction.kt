package unnamed

import android.view.ViewGroup

/**
 * The end of the ad container's slide-in: it is left in place and opaque, also when the animation
 * was cut short.
 */
class ViewGroupEndAction(private val viewGroup: ViewGroup) : Runnable {
    override fun run() {
        viewGroup.translationX = 0F
        viewGroup.alpha = 1F
    }
}
