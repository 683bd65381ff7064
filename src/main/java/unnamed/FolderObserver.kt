package unnamed

import androidx.lifecycle.Observer

class FolderObserver(val fragment: SearchResultFragment) : Observer<String> {
    /**
     * A new title renames the folder, resets to page 1, refreshes the song count and loads the
     * first page in place of the old one.
     */
    override fun onChanged(value: String?) {
        fragment.folder?.let { it.name = value!! }
        fragment.page = 1
        fragment.updateSongCount()
        fragment.loadSongList()
        fragment.page++
    }
}
