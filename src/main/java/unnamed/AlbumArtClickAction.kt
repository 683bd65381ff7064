package unnamed

import android.widget.ImageView

class AlbumArtClickAction(val owner: FolderItemClickListener) : LambdaBase<Unit>(1), OneArgAction<ImageView, Unit> {

    /**
     * Runs [bindAlbumArt] with the given argument.
     *
     * @param imageView the image view
     * @return [Unit]
     */
    override fun apply(imageView: ImageView) {
        bindAlbumArt(imageView)
        return Unit
    }

    /**
     * The tapped cover becomes the fragment's image view and the picker opens; the cropped image is
     * shown in it when it comes back (FilterFragment.onActivityResult). The list reloads.
     */
    fun bindAlbumArt(imageView: ImageView) {
        owner.fragment.imageView = imageView
        owner.fragment.pickImage()
        owner.fragment.onSheetChanged()
    }
}
