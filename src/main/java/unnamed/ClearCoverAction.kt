/*
 * Clears the cover image chosen for the holder's fragment by resetting its image view, camera file
 * and crop path together.
 */
package unnamed

class ClearCoverAction(private val holder: FolderItemClickListener): NoArgAction<Unit> {
    override fun run() {
        clearCover()
    }

    private fun clearCover() {
        holder.fragment.imageView = null
        FilterFragment.setCameraFileTo(holder.fragment, null)
        holder.fragment.cropPath = null
    }
}
