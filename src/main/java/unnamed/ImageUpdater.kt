package unnamed

import android.widget.ImageView

/** 设置封面*/
class ImageUpdater(
        private val controller: FilterFragment,
        private val dispatcher: Folder
) : OneArgAction<ImageView, Unit> {

    override fun invoke(view: ImageView): Unit {
        // Stores the target view before cover selection starts.
        controller.imageView = view
        controller.pickImage()
        return Unit
    }
}
