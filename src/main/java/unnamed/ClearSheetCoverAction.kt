package unnamed

import musicplayer.mp3.audioplayer.coolplay.modle.Sheet

class ClearSheetCoverAction(private val fragment: FilterFragment, private val folder: Folder, private val sheet: Sheet) : NoArgAction<Unit> {
    override fun invoke() {
        clearCover()
    }

    /**
     * Sets the fragment's image view, crop file and crop path each to null.
     */
    fun clearCover() {
        fragment.imageView = null
        FilterFragment.setCameraFileTo(fragment, null)
        fragment.cropPath = null
    }
}
