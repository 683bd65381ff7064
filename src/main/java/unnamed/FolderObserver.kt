package unnamed

import androidx.lifecycle.Observer

class FolderObserver<T>(val fragment: FolderFragment2) : Observer<String> {
    /**
     * A new title renames the folder, resets to page 1, and refreshes the song count and the menu.
     */
    override fun onChanged(value: String?) {
        fragment.folder?.let { it.name = value!! }
        fragment.setPage(1)
        fragment.updateSongCount()
        fragment.buildMenuItems()
    }
}
