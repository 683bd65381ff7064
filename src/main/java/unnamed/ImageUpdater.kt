package unnamed

import android.widget.ImageView

/** 设置封面*/
class ImageUpdater(
        private val controller: CoverEditController,
        private val dispatcher: CoverEditHost
) : OneArgAction<ImageView, UnitResult> {

    override fun invoke(view: ImageView): UnitResult {
        // Stores the target view before cover selection starts.
        controller.setImageView(view)
        controller.chooseCover()
        return UnitResult
    }
}
