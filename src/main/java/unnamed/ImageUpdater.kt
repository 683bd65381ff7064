package unnamed

import android.widget.ImageView

/** 设置封面*/
class ImageUpdater(
        private val fragment: AdFilterFragment,
        private val folder: Folder
) : OneArgAction<ImageView, UnitResult> {

    override fun invoke(view: ImageView): UnitResult {
        // Stores the target view before cover selection starts.
        fragment.imageView = view
        fragment.pickImage()
        return UnitResult
    }
}
