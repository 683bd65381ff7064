package unnamed

/**
 * Reloads the song list after its songs changed: the song count first, then the pages already
 * shown, in one piece, so the list keeps its length.
 */
class SongListRefresh(private val fragment: SongListFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateSongCount()
        // page is the next page to load, so pages 1 to page - 1 are on screen.
        fragment.page -= 1
        fragment.loadSongList(canLoadMore = false)
        fragment.page += 1
    }
}
