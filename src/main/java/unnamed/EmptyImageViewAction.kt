/*
 * An image view action that does nothing with the view it receives.
 */
package unnamed

import android.widget.ImageView

object EmptyImageViewAction : OneArgAction<ImageView, Unit> {
    override fun apply(view: ImageView) {}

}
