/*
 * Runs the LocalMusicStore DAOs directly against the app's database under Robolectric. Before each
 * test, four songs are saved with the paths /music/song1..4.mp3, the titles Song 1..4 and the
 * sortIndex 0..3. Each test then asserts what order the sheet, favourite, recent and play-queue
 * queries return, and what the paging clause builder yields.
 */
package unnamed

import musicplayer.mp3.audioplayer.coolplay.aidl.PlaySong
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.modle.Sheet
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Playlists ("sheets"), favourites, recently played and the play queue, kept in the song database. */
@RunWith(RobolectricTestRunner::class)
class SheetStoreTest {
    private val songs = LocalMusicStore.SongInfoDao
    private val sheets = LocalMusicStore.SheetDao
    private val paths = (1..4).map { "/music/song$it.mp3" }

    @Before
    fun storeSongs() {
        App.instance // the manifest's application has opened the database
        // The sortIndex i is what getSongsBySortIndex orders by, giving Song 1..4.
        paths.forEachIndexed { i, path -> songs.saveSong(SongInfo(path, "${i + 1}", "Artist", "Song ${i + 1}").apply { sortIndex = i }) }
    }

    private fun titles(list: List<SongInfo>) = list.map { it.title }

    @Test
    fun aSheetIsCreatedFilledReorderedRenamedAndDeleted() {
        sheets.saveSheet(Sheet("Road", "").apply { sheetId = 42 })
        // Adding to a sheet name that was never saved returns false.
        assertFalse(songs.addSongToSheet(paths[0], "Nowhere"))
        paths.take(3).forEach { assertTrue(songs.addSongToSheet(it, "Road")) }
        // A second add of the same song still leaves three entries, so a duplicate is not stored
        // twice.
        songs.addSongToSheet(paths[0], "Road")
        // Page -1 returns every row; see pagesAreCountedInTens.
        assertEquals(listOf("Song 1", "Song 2", "Song 3"), titles(sheets.getSheetSongs(42, -1, false)))

        // The swap takes the songs' second constructor field ("1", "3") rather than paths. Song 1
        // and Song 3 trade places, and querySongs sees the same order.
        sheets.swapSheetSongOrder(42, "1", "3")
        assertEquals(listOf("Song 3", "Song 2", "Song 1"), titles(MediaManager.instance.querySongs(42)))

        songs.removeSongFromSheet(paths[1], 42)
        // Page 1 returns the first ten rows, which covers both remaining songs.
        assertEquals(listOf("Song 3", "Song 1"), titles(sheets.getSheetSongs(42, 1, false)))

        // Saving a changed sheet with the same sheetId updates it, so one sheet remains, now named
        // Trip, still id 42.
        sheets.saveSheet(sheets.findSheetById(42)!!.apply { name = "Trip" })
        assertEquals(listOf("Trip"), sheets.getAllSheets().map { it.name })
        assertEquals(42, sheets.findSheetByName("Trip")!!.sheetId)

        sheets.deleteSheet(42)
        assertNull(sheets.findSheetById(42))
        assertEquals(emptyList<SongInfo>(), sheets.getSheetSongs(42, -1, false))
        // Deleting the sheet empties its song list but leaves all four songs stored.
        assertEquals(4, songs.getSongsBySortIndex().size)
    }

    @Test
    fun favouritesToggleAndRecentSongsFollowTheLastPlayTime() {
        // setFavorite without add toggles. add = true twice still gives one entry, and the second
        // toggle plus add = false clear both.
        songs.setFavorite(paths[1])
        songs.setFavorite(paths[2], add = true)
        songs.setFavorite(paths[2], add = true)
        assertEquals(listOf("Song 2", "Song 3"), titles(songs.getFavoriteSongs()))
        songs.setFavorite(paths[1])
        songs.setFavorite(paths[2], add = false)
        assertEquals(emptyList<String>(), titles(songs.getFavoriteSongs()))

        songs.updateLastPlayTime(paths[0], 1000)
        songs.updateLastPlayTime(paths[3], 3000)
        songs.updateLastPlayTime(paths[1], 2000)
        // Ordered by last play time, newest first: 3000, 2000, 1000. Song 3 was never played and
        // is absent.
        assertEquals(listOf("Song 4", "Song 2", "Song 1"), titles(songs.getRecentSongs(1, false)))
        assertEquals(listOf("Song 4"), titles(SongListProvider(App.instance).getSongsByType(-20).take(1)))
        songs.setDeleted(paths[3])
        // A song marked deleted leaves the recent list.
        assertEquals(listOf("Song 2", "Song 1"), titles(songs.getRecentSongsLimit(5)))
    }

    @Test
    fun theStoredPlayQueueKeepsTheGivenOrderAndDropsTheRest() {
        paths.forEach { LocalMusicStore.PlaySongDao.savePlaySong(PlaySong(it)) }
        // Only the listed songs survive the reorder, in the given order: song3 then song1.
        LocalMusicStore.PlaySongDao.reorderPlaySongs(listOf(PlaySong(paths[2]), PlaySong(paths[0])))
        assertEquals(listOf(paths[2], paths[0]), LocalMusicStore.PlaySongDao.getAllPlaySongs().map { it.path })
        LocalMusicStore.PlaySongDao.reorderPlaySongs(emptyList())
        // An empty list leaves the queue as it was.
        assertEquals(2, LocalMusicStore.PlaySongDao.getAllPlaySongs().size)
    }

    @Test
    fun pagesAreCountedInTens() {
        assertEquals("", LocalMusicStore.buildLimitClause(-1, false))
        // Page 3 on its own skips two pages: limit 10, offset 20. The same page without the flag
        // takes everything up to its end: limit 30, offset 0. Page -1 gives no clause.
        assertEquals("limit 10 offset 20", LocalMusicStore.buildLimitClause(3, true))
        assertEquals("limit 30 offset 0", LocalMusicStore.buildLimitClause(3, false))
    }
}
