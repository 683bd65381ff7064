/*
 * Stores and queries the music library in SQLite through LitePal. It covers song records,
 * favorites, named sheets of songs and a play queue. The helper companion turns raw-SQL cursors
 * into SongInfo lists and builds LIMIT clauses, and the three DAO objects use it. Most song reads
 * skip soft-deleted rows with `deleted != 1 or deleted is null`. The paged readers share one
 * convention: page -1 returns everything, loadMore returns only the 10 rows of that page, and
 * otherwise the first page*10 rows come back. Sheets link to songs through SheetSongs rows keyed
 * by sheetID and songID, each carrying its own sortIndex.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.util.Log
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.aidl.PlaySong
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.modle.Favorite
import musicplayer.mp3.audioplayer.coolplay.modle.Sheet
import musicplayer.mp3.audioplayer.coolplay.modle.SheetSongs
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import org.litepal.LitePal

class LocalMusicStore {
    companion object QueryHelper {
        /**
         * Reads the data, song_id, artist, title and album_path columns of each row. Any exception
         * stops the loop and keeps the rows read so far. The cursor is closed in finally on every
         * path, so callers must not use it afterwards.
         */
        fun parseSongInfos(cursor: Cursor): List<SongInfo> {
            var list: List<SongInfo> = emptyList()
            try{
                val songs = ArrayList<SongInfo>()
                // `list` is the same ArrayList that `songs` fills, so rows added before an
                // exception are still returned instead of the empty default.
                list = songs
                if (cursor.moveToFirst()) {
                    do {
                        val strPath = cursor.getString(cursor.getColumnIndexOrThrow("data"))
                        val strSongId = cursor.getString(cursor.getColumnIndexOrThrow("song_id"))
                        val strSinger = cursor.getString(cursor.getColumnIndexOrThrow("artist"))
                        val strTitle = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                        val song = SongInfo(strPath, strSongId, strSinger, strTitle)
                        song.album_path = cursor.getString(cursor.getColumnIndexOrThrow("album_path"))
                        songs.add(song)
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {

            } finally {
                try {
                    cursor.close()
                } catch (ee: Exception) {

                }
            }
            return list
        }
        /**
         * Example: page 3 with loadMore gives "limit 10 offset 20", page 3 without it gives "limit
         * 30 offset 0", and page -1 gives no limit. The clause has no leading space, so callers
         * must end their SQL with one.
         */
        fun buildLimitClause(page: Int, loadMore: Boolean): String {
            return if (page == -1) {
                ""
            } else if (loadMore) {
                "limit 10 offset " + (page - 1) * 10
            } else {
                "limit " + page * 10 + " offset " + 0
            }
        }
    }


    object SongInfoDao {
        fun getSongsBySortIndex(page: Int = -1, loadMore: Boolean = false): List<SongInfo> {
            // Soft-deleted songs are excluded, and null counts as not deleted. The same filter
            // appears in most song queries below.
            var query = LitePal.where("deleted != 1 or deleted is null").order("sortIndex asc")
            return if (page == -1) {
                query.find(SongInfo::class.java)
            } else if (loadMore) {
                // Example: page 2 skips the first 10 rows and returns rows 11 to 20.
                query.offset((page - 1) * 10).limit(10).find(SongInfo::class.java)
            } else {
                query.offset(0).limit(page * 10).find(SongInfo::class.java)
            }
        }

        fun getFavoriteSongs(page: Int = -1, loadMore: Boolean = false): List<SongInfo> {
            val offsetString = buildLimitClause(page, loadMore)
            // Joins each favorite to its song where songID matches song_id. The order comes from
            // the song's sortIndex, not the favorite's.
            val cursor = LitePal.findBySQL(
                "select songinfo.* from songinfo , favorite where  songID==song_id and (deleted != 1 or deleted is null)" +
                        " order by songinfo.sortIndex asc " + offsetString
            )
            // parseSongInfos already swallows its own errors, so a null cursor is the main way
            // this falls through to an empty list.
            if (cursor != null) {
                try {
                    return parseSongInfos(cursor)
                } catch (e: Exception) {
                }
            }
            return emptyList()
        }

        fun findByPath(path: String): SongInfo? {
            return LitePal.where("data = ?", path).findFirst(SongInfo::class.java)
        }

        fun findFavoriteByPath(path: String): Favorite? {
            // Resolves in two steps, path to song and then song_id to favorite, and returns null
            // if either step finds nothing.
            val songInfo = findByPath(path)
            songInfo?.let {
                return LitePal.where("songID=? ", songInfo.song_id).findFirst(Favorite::class.java)
            } ?: return null
        }

        fun getRecentSongsLimit(count: Int): List<SongInfo> {
            // A lastPlayTime of 0 is treated as never played, so those songs are left out of the
            // recent list.
            return LitePal.where("lastPlayTime != 0 and (deleted != 1 or deleted is null)")
                .order("lastPlayTime desc").limit(count).find(SongInfo::class.java)
        }

        fun searchSongs(keyWord: String, page: Int, loadMore: Boolean): List<SongInfo> {
            // The keyword is wrapped in % for a substring match on artist or title. Any % or _
            // inside the keyword keeps its LIKE meaning.
            var query = LitePal.where(
                "(artist like ? or title like ?) and (deleted != 1 or deleted is null)",
                "%$keyWord%", "%$keyWord%"
            )
            return if (page == -1) {
                query.find(SongInfo::class.java)
            } else if (loadMore) {
                query.offset((page - 1) * 10).limit(10).find(SongInfo::class.java)
            } else {
                query.offset(0).limit(page * 10).find(SongInfo::class.java)
            }
        }

        fun saveSong(songInfo: SongInfo) {
            // Updates the row with the same song_id if one exists, otherwise inserts a new one.
            songInfo.saveOrUpdate("song_id = ?", songInfo.song_id)
        }

        fun getSongsByArtist(artist: String, page: Int = -1, loadMore: Boolean = false): List<SongInfo> {
            // Exact artist match. This query, like the album and genre ones below, sets no ORDER
            // BY before paging.
            val query =
                LitePal.where("artist = ? and (deleted != 1 or deleted is null)", artist)
            return if (page == -1) {
                query.find(SongInfo::class.java)
            } else if (loadMore) {
                query.offset((page - 1) * 10).limit(10).find(SongInfo::class.java)
            } else {
                query.offset(0).limit(page * 10).find(SongInfo::class.java)
            }
        }

        fun getSongsByAlbum(album: String, page: Int = -1, loadMore: Boolean = false): List<SongInfo> {
            val query = LitePal.where("album = ? and (deleted != 1 or deleted is null)", album)
            return if (page == -1) {
                query.find(SongInfo::class.java)
            } else if (loadMore) {
                query.offset((page - 1) * 10).limit(10).find(SongInfo::class.java)
            } else {
                query.offset(0).limit(page * 10).find(SongInfo::class.java)
            }
        }

        fun getSongsByGenre(genres: String, page: Int = -1, loadMore: Boolean = false): List<SongInfo> {
            val query =
                LitePal.where("genres = ? and (deleted != 1 or deleted is null)", genres)
            return if (page == -1) {
                query.find(SongInfo::class.java)
            } else if (loadMore) {
                query.offset((page - 1) * 10).limit(10).find(SongInfo::class.java)
            } else {
                query.offset(0).limit(page * 10).find(SongInfo::class.java)
            }
        }

        fun updateSongInfo(
            path: String,
            songPath: String?,
            name: String,
            album: String,
            singer: String,
            genres: String
        ) {
            // Does nothing when no song has this path. The row is written back with `data` as its
            // key, and `name` goes into title while `singer` goes into artist.
            val song = LitePal.where("data = ?", path).findFirst(SongInfo::class.java)
            song?.let {
                song.song_path = songPath
                song.title = name
                song.album = album
                song.artist = singer
                song.genres = genres
                song.saveOrUpdate("data = ?", path)
            }
        }

        fun updateTitleByPath(path: String, name: String) {
            val song = LitePal.where("data = ?", path).findFirst(SongInfo::class.java)
            song?.let {
                song.title = name
                // Saving by path changes only the row that was just loaded.
                song.saveOrUpdate("data = ?", path)
            }
        }

        fun getMinSortIndex(): Int {
            // Soft-deleted songs are also considered here, and an empty table yields 0.
            val song = LitePal.order("sortIndex asc").findFirst(SongInfo::class.java)
            song?.let {
                return song.sortIndex
            }
            return 0
        }

        fun getFavoriteMinSortIndex(): Int {
            // setFavorite uses this value, so a new favorite takes the same sortIndex as the
            // current lowest one, or 0 when there are no favorites.
            val song = LitePal.order("sortIndex asc").findFirst(Favorite::class.java)
            song?.let {
                return song.sortIndex
            }
            return 0
        }


        fun getRecentSongs(page: Int, loadMore: Boolean): List<SongInfo> {
            // Uses the same filter and ordering as getRecentSongsLimit, but follows the shared
            // page convention instead of a fixed count.
            var query = LitePal.where("lastPlayTime != 0 and (deleted != 1 or deleted is null)")
                .order("lastPlayTime desc")
            return if (page == -1) {
                query.find(SongInfo::class.java)
            } else if (loadMore) {
                query.offset((page - 1) * 10).limit(10).find(SongInfo::class.java)
            } else {
                query.offset(0).limit(page * 10).find(SongInfo::class.java)
            }
        }

        /**
         * Returns false when the path or the sheet name is unknown. It returns true when the song
         * ends up in the sheet, including when it was already there.
         */
        fun addSongToSheet(path: String, sheetName: String): Boolean {
            val song = findByPath(path)

            song?.let {
                val sheet = SheetDao.findSheetByName(sheetName)
                val sheetId = sheet?.sheetId

                sheetId?.let {
                    val songSheet = LitePal.where("sheetID=? and songID=? ", sheetId.toString(), song.song_id).findFirst(SheetSongs::class.java)
                    songSheet ?: run {    // 如果已经存在就不必重复添加了
                        // The entry with the highest sortIndex in this sheet decides where the new
                        // song goes.
                        val maxSong = LitePal.where("sheetID=?", sheetId.toString()).order("sortIndex desc").findFirst(SheetSongs::class.java)
                        // Starting at -1 makes the pre-increment below yield 0 for an empty sheet.
                        // For example, an existing maximum of 4 gives the new entry 5.
                        var sortIndex = -1
                        maxSong?.let {
                            sortIndex = maxSong.sortIndex
                        }
                        SheetSongs(sheetId, song.song_id, ++sortIndex).save()
                    }
                    return true
                }
                return false
            } ?: return false
        }

        fun removeSongFromSheet(path: String, sheetId: Int) {
            val song = findByPath(path)
            song?.let {
                // Removes only the link row and leaves the remaining entries' sortIndex values
                // unchanged, so gaps can appear.
                LitePal.deleteAll(
                    SheetSongs::class.java,
                    "sheetID=? and songID=? ",
                    sheetId.toString(),
                    song.song_id
                )
            }
        }

        /**
         * When add is null the favorite is toggled. True only adds and false only removes. For
         * example, add=null on an already favorited song deletes its Favorite row.
         */
        fun setFavorite(path: String, add: Boolean? = null) {
            var favorite = findFavoriteByPath(path)
            if (favorite == null && add != false) {
                // A path with no song record adds nothing.
                val songInfo = findByPath(path)
                songInfo?.let {
                    val favorite = Favorite(songInfo.song_id, getFavoriteMinSortIndex())
                    favorite.save()
                }
            } else if (favorite != null && add != true) {
                favorite?.let {
                    favorite.delete()
                }
            }
        }

        fun updateAlbumPath(oldAlbumName: String, newAlbumName: String, newAlbumPath: String?) {
            val values = ContentValues()
            values.put("album_path", newAlbumPath)
            values.put("album", newAlbumName)
            // Bulk-updates every SongInfo row whose album equals the old name, soft-deleted ones
            // included, without loading the model objects.
            LitePal.updateAll("SongInfo", values, "album= ?", oldAlbumName)
        }

        fun renameArtist(oldSingerName: String, newSingerName: String) {
            val values = ContentValues()
            values.put("artist", newSingerName)
            // Only the artist text changes. updateArtistPath also sets singer_path.
            LitePal.updateAll("SongInfo", values, "artist= ?", oldSingerName)
        }

        fun updateArtistPath(oldSingerName: String, newSingerName: String, newSingerPath: String?) {
            val values = ContentValues()
            values.put("singer_path", newSingerPath)
            values.put("artist", newSingerName)
            // Renames the artist and sets singer_path on every matching row in one statement.
            LitePal.updateAll("SongInfo", values, "artist= ?", oldSingerName)
        }

        fun updateGenrePath(oldGenreName: String, newGenreName: String, newGenrePath: String?) {
            val values = ContentValues()
            values.put("genre_path", newGenrePath)
            values.put("genres", newGenreName)
            // Same pattern for genres, also writing genre_path.
            LitePal.updateAll("SongInfo", values, "genres= ?", oldGenreName)
        }

        fun renameGenre(oldGenreName: String, newGenreName: String) {
            val values = ContentValues()
            values.put("genres", newGenreName)
            // Every row with the old genre name is renamed, deleted or not.
            LitePal.updateAll("SongInfo", values, "genres= ?", oldGenreName)
        }

        fun deleteByPath(data: String) {
            // This is a hard delete of the row. setDeleted is the soft alternative that
            // restoreDeletedSongs can undo.
            LitePal.deleteAll("SongInfo", "data = ?", data)
        }

        fun countSongsByArtist(page: Int, loadMore: Boolean): HashMap<String, Int> {
            val offsetString = buildLimitClause(page, loadMore)
            val maps = HashMap<String, Int>()
            // The limit clause pages over artist groups, not songs. For example, page 2 with
            // loadMore returns the 11th to 20th artists.
            val cursor = LitePal.findBySQL(
                "select artist,count(song_id) as songcount from songinfo where (deleted != 1 or deleted is null) group by artist ${offsetString}"
            )
            // The HashMap does not keep the group order the query returns.
            while (cursor.moveToNext()) {
                val artist = cursor.getString(cursor.getColumnIndex("artist"))
                val songCount = cursor.getInt(cursor.getColumnIndex("songcount"))
                maps[artist] = songCount
            }
            cursor.close()
            return maps
        }

        fun countSongsByAlbum(page: Int, loadMore: Boolean): HashMap<String, Int> {
            val offsetString = buildLimitClause(page, loadMore)
            val maps = HashMap<String, Int>()
            // Groups by album with the same paging and counting as the artist version.
            val cursor = LitePal.findBySQL(
                "select album,count(song_id) as songcount from songinfo where (deleted != 1 or deleted is null) group by album ${offsetString}"
            )
            while (cursor.moveToNext()) {
                val album = cursor.getString(cursor.getColumnIndex("album"))
                val songCount = cursor.getInt(cursor.getColumnIndex("songcount"))
                maps[album] = songCount
            }
            cursor.close()
            return maps
        }

        fun countSongsByGenre(page: Int, loadMore: Boolean): HashMap<String, Int> {
            val offsetString = buildLimitClause(page, loadMore)
            val maps = HashMap<String, Int>()
            // Groups by genres with the same paging and counting as the other two.
            val cursor = LitePal.findBySQL(
                "select genres,count(song_id) as songcount from songinfo where  (deleted != 1 or deleted is null) group by genres ${offsetString}"
            )
            while (cursor.moveToNext()) {
                var genre = cursor.getString(cursor.getColumnIndex("genres"))
                // A null genre is stored under the localized unknown label, so songs without a
                // genre still get a key.
                if(genre == null){
                    genre = App.instance.getString(R.string.unknown_message)
                }
                val songCount = cursor.getInt(cursor.getColumnIndex("songcount"))
                maps[genre] = songCount
            }
            cursor.close()
            return maps
        }

        fun updateLastPlayTime(path: String, lastPlayTime: Long?) {
            var song = findByPath(path)
            song?.let {
                // A null time means now, in epoch milliseconds. Any nonzero value makes the song
                // show up in the recent queries.
                song.lastPlayTime = lastPlayTime ?: System.currentTimeMillis()
                song.saveOrUpdate("song_id = ?", song.song_id)
            }
        }

        fun setGenreOnce(name: String, songId: String) {
            var song = LitePal.where("song_id = ?", songId).findFirst(SongInfo::class.java)
            song?.let {
                // isGenred makes only the first call per song take effect, and later genre names
                // are ignored.
                if(song.isGenred){
                    return
                }
                song.genres = name
                song.isGenred = true
                song.saveOrUpdate("data = ?", song.data)
            }
        }

        fun setDeleted(path: String, deleted: Boolean = true) {
            var song = findByPath(path)
            song?.let {
                // Passing false restores a soft-deleted song.
                song.deleted = deleted
                song.saveOrUpdate("song_id = ?", song.song_id)
            }
        }

        fun restoreDeletedSongs(minSize: Int, minDuration: Int) {
            // Only rows explicitly flagged as deleted are candidates, and null is not included.
            var deletedSongs = LitePal.where("deleted == 1").find(SongInfo::class.java)
            // 过滤出大小和时长都符合要求的歌曲
            val songsToRestore = deletedSongs.filter {
                // Both thresholds must hold. For example, with minSize 1000 and minDuration 30000,
                // a song of size 2000 and duration 10000 stays deleted.
                it.size >= minSize && it.duration >= minDuration
            }

            songsToRestore.forEach { song ->
                song.deleted = false
                song.saveOrUpdate("song_id = ?", song.song_id)
            }
        }
    }

    object SheetDao {


        fun findSheetByName(name: String): Sheet? {
            // Returns the first sheet with this name. Nothing here stops two sheets from sharing a
            // name.
            return LitePal.where("name = ?", name).findFirst(Sheet::class.java)
        }

        fun findSheetById(id: Int): Sheet? {
            return LitePal.where("sheetID = ?", id.toString()).findFirst(Sheet::class.java)
        }

        fun saveSheet(sheet: Sheet) {
            // Updates the sheet with the same sheetId, or inserts one if none exists.
            sheet.saveOrUpdate("sheetID = ?", sheet.sheetId.toString())
        }

        fun getAllSheets(): List<Sheet> {
            return LitePal.findAll(Sheet::class.java)
        }

        /**
         * Moves the sheet with the largest `create` value to the front, and the rest keep the
         * order findAll gave them. An empty result is returned unchanged.
         */
        fun getAllSheetsLatestFirst(): List<Sheet> {
            val allSheets = LitePal.findAll(Sheet::class.java)
            // 找到最新创建的 Sheet 并移动到首项
            val latestSheet = allSheets.maxByOrNull { it.create } ?: return allSheets
            // Edits the list that findAll returned instead of making a copy.
            allSheets.remove(latestSheet)
            allSheets.add(0, latestSheet)
            return allSheets
        }

        fun deleteSheet(sheetId: Int) {
            // Deletes the sheet first and then its SheetSongs links. The songs themselves are
            // untouched.
            LitePal.deleteAll("Sheet", "sheetId = ?", sheetId.toString())
            LitePal.deleteAll(SheetSongs::class.java, "sheetID=?", sheetId.toString())
        }

        fun getSheetSongs(sheetId: Int, page: Int, loadMore: Boolean): List<SongInfo> {
            val offsetString = QueryHelper.buildLimitClause(page, loadMore)
            // sheetId is an Int, so it is concatenated straight into the SQL as a number. Rows
            // come back in the sheet's own sortIndex order.
            val cursor = LitePal.findBySQL(
                "select songinfo.* from sheetsongs, songinfo  where  sheetID=" + sheetId
                        + " and songID==song_id and (deleted != 1 or deleted is null)" + " order by sheetsongs.sortIndex asc " + offsetString
            )
            if (cursor != null) {
                try {
                    return QueryHelper.parseSongInfos(cursor)
                } catch (e: Exception) {
                }
            }
            return emptyList()
        }

        /**
         * Swaps the sortIndex of two entries in one sheet. For example, 2 and 5 become 5 and 2.
         * Nothing changes if either song is not in the sheet.
         */
        fun swapSheetSongOrder(sheetId: Int, fromID: String, toID: String) {
            val ssOne =
                LitePal.where("sheetID=? and songID=? ", sheetId.toString(), fromID).findFirst(SheetSongs::class.java)
            ssOne?.let {
                val ssTwo =
                    LitePal.where("sheetID=? and songID=? ", sheetId.toString(), toID).findFirst(SheetSongs::class.java)
                ssTwo?.let {
                    val temp = ssOne.sortIndex
                    ssOne.sortIndex = ssTwo.sortIndex
                    ssTwo.sortIndex = temp
                    // Each entry is saved with its own sheetID and songID condition, so only those
                    // two rows are rewritten.
                    ssOne.saveOrUpdate("sheetID=? and songID=? ", sheetId.toString(), fromID)
                    ssTwo.saveOrUpdate("sheetID=? and songID=? ", sheetId.toString(), toID)
                }
            }
        }
    }

    /**
     * Keeps the play queue as PlaySong rows keyed by path and read back in sortIndex order.
     */
    object PlaySongDao {
        // 查询操作
        fun getAllPlaySongs(): MutableList<PlaySong> {
            return LitePal.order("sortIndex asc").find(PlaySong::class.java).toMutableList()
        }

// 删除操作
    fun deletePlaySong(path: String) {
        Log.i("PlaySongDB", "PlaySongDB")
            // Removes every queue row with this path.
            LitePal.deleteAll("PlaySong", "path = ?", path)
    }

        // 插入或更新操作
        fun savePlaySong(playSong: PlaySong) {
            // Updates the queue row with the same path, or inserts one if none exists.
            playSong.saveOrUpdate("path = ?", playSong.path)
        }

        /**
         * The given list becomes the whole queue. Stored entries not in it are deleted, and the
         * given songs get 1-based positions. An empty list returns early and leaves the stored
         * queue as it is.
         */
        fun reorderPlaySongs(playSongs: List<PlaySong>) {
        if(playSongs.isEmpty()){
            return
        }
            val list = getAllPlaySongs()
            // Stored entries that PlaySong's equality matches with a passed song are kept. All
            // others are deleted in the loop below.
            list.removeAll(playSongs)
            list.onEach { song ->
                song.delete()
            }
            // Example: [a, b] saves a with sortIndex 1 and b with 2, each keyed by its path.
            playSongs.mapIndexed() { index, song ->
                song.sortIndex = index+1
                savePlaySong(song)
            }
        }

    }
}
