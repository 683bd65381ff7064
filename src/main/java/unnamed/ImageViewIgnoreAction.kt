/*
 * An image view action that ignores the view it receives.
 */
package unnamed

import android.widget.ImageView

object ImageViewIgnoreAction : OneArgAction<ImageView, Unit> {
    override fun apply(view: ImageView) {}

}
