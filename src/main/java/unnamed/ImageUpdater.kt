/*
 * Stores the tapped ImageView on the fragment and only then starts image picking, so the view is
 * already set when picking begins.
 */
package unnamed

import android.widget.ImageView

/** 设置封面*/
class ImageUpdater(
        private val fragment: FilterFragment,
        private val folder: Folder
) : OneArgAction<ImageView, Unit> {

    override fun invoke(view: ImageView): Unit {
        fragment.imageView = view
        fragment.pickImage()
        return Unit
    }
}
