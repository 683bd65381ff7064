package unnamed

/** 清除封面缓存*/
class CacheClearer(
        private val controller: CoverEditController,
        private val dispatcher: CoverEditHost
) : NoArgAction<UnitResult> {

    override fun invoke(): UnitResult {
        clearCache()
        return UnitResult
    }

    /**
     * Resets the same three fields as a rename does, dropping unsaved cover edits.
     */
    fun clearCache(){
        controller.setImageView(null)
        controller.cameraFile = null
        controller.setCropPath(null)
    }
}
