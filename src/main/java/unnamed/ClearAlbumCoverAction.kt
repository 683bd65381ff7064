package unnamed

/** 清除封面缓存*/
class CacheClearer(
        private val controller: AdFilterFragment,
        private val dispatcher: Folder
) : NoArgAction<UnitResult> {

    override fun invoke(): UnitResult {
        clearCache()
        return UnitResult
    }

    /**
     * Resets the same three fields as a rename does, dropping unsaved cover edits.
     */
    fun clearCache(){
        controller.imageView = null
        AdFilterFragment.setCameraFileTo(controller, null)
        controller.cropPath = null
    }
}
