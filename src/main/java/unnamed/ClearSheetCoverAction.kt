package unnamed

import musicplayer.mp3.audioplayer.coolplay.modle.Sheet

class ClearSheetTask(private val target: AdFilterFragment, private val presenter: Folder, private val sheet: Sheet) : NoArgAction<Unit> {
    override fun invoke() {
        resetSheet()
    }

    /**
     * Sets the target's image view, crop file and crop path each to null.
     */
    fun resetSheet() {
        target.imageView = null
        AdFilterFragment.setCameraFileTo(target, null)
        target.cropPath = null
    }
}
