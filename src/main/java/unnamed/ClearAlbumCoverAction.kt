/*
 * Clears the fragment's pending cover choice (image view, camera file and crop path), which are
 * the same three resets AlbumRenamer makes after a rename.
 */
package unnamed

/** 清除封面缓存*/
class ClearAlbumCoverAction(
        private val fragment: FilterFragment,
        private val folder: Folder
) : NoArgAction<Unit> {

    override fun invoke(): Unit {
        clearCover()
        return Unit
    }

    fun clearCover(){
        fragment.imageView = null
        FilterFragment.setCameraFileTo(fragment, null)
        fragment.cropPath = null
    }
}
