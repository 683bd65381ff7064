package unnamed

import android.widget.ImageView

class AlbumArtClickAction(val owner: FolderItemClickListener) : BaseLambda(1), OneArgAction {

    /**
     * Runs [bindAlbumArt] with the given argument.
     *
     * @param p1 the image view
     * @return [Unit]
     */
    override fun apply(p1: Any): Any {
        bindAlbumArt(p1 as ImageView)
        return Unit
    }

    /**
     * The fragment refreshes after the art is set, so the change shows.
     */
    fun bindAlbumArt(it: ImageView) {
        owner.fragment.setAlbumArt(it)
        owner.fragment.refresh()
    }
}
