/*
 * Keeps the app's song store in LocalMusicStore in step with the device. loadSongsFromMediaStore
 * scans the MediaStore audio table, saves new files with album, duration and sort data, and
 * deletes stored entries whose files are gone. removeUselessSongs prunes missing files from both
 * the song and play-song tables. One shared instance holds an in-memory songs list that
 * refreshSongs fills from the store. Companion helpers convert between PlaySong paths and stored
 * SongInfo records.
 */
package unnamed

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log

import java.io.File
import java.util.Locale

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.aidl.PlaySong
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

class MediaManager private constructor() {
    /**
     * Lowercase suffixes that loadSongsFromMediaStore refuses to store.
     */
    private val wmaAndAc3Formats= listOf("wma", "ac3")
    val supportedFormats= listOf("AAC", "AMR", "APE", "FLAC", "M4A", "MP3", "OGG", "WAV")
    var songs: List<SongInfo> = ArrayList()
        private set
    /**
     * Grows by one for each song saved by loadSongsFromMediaStore; this class never resets it, so
     * it adds up across scans.
     */
    var addedCount = 0

    companion object {
        @JvmStatic
        val instance = MediaManager()
        /**
         * Keeps only songs whose path is found in the store, in input order; unknown paths are
         * dropped, so the result can be shorter than the input.
         */
        fun toSongInfos(songList:List<PlaySong>) : MutableList<SongInfo>{

            val songs= mutableListOf<SongInfo>()
            songList.forEach {
                LocalMusicStore.SongInfoDao.findByPath(it.path)?.let {
                    songs.add(it)
                }
            }
            return songs
        }

        fun toPlaySongs(songInfoList:List<SongInfo>) : List<PlaySong>{
            return songInfoList.map {
                PlaySong(it.data)
            }
        }
    }

    fun removeUselessSongs(){
        val appDb = LocalMusicStore.SongInfoDao
        appDb.getSongsBySortIndex().forEach {
            val file = File(it.data)
            if (!file.exists()) {
                appDb.deleteByPath(it.data)
                Log.i("checkUseless", it.data)
            }else {
                // Sort index 0 marks an entry with no position; it gets the store's minimum index
                // plus one.
                if (it.sortIndex == 0) {
                    it.sortIndex = appDb.getMinSortIndex() + 1
                    appDb.saveSong(it)
                }
            }
        }

        val playSongDao = LocalMusicStore.PlaySongDao

        playSongDao.getAllPlaySongs().forEach {
            val file = File(it.path)
            if (!file.exists()) {
                playSongDao.deletePlaySong(it.path)
                Log.i("checkUseless", it.path)
            }else {
                if (it.sortIndex == 0) {
                    // Play songs also take their new index from the SongInfo table's minimum, not
                    // from their own table.
                    it.sortIndex = appDb.getMinSortIndex() + 1
                    playSongDao.savePlaySong(it)
                }

            }
        }

    }

    fun getSongByPath(path: String): SongInfo?
            = LocalMusicStore.SongInfoDao.findByPath(path)

    fun loadSongsFromMediaStore(withSize: Boolean = false, ignoreShortSong: Boolean = false) {
        // Queries every column of the external audio table; a null cursor skips both the scan and
        // genre loading.
        val cursor = App.instance.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                var artist =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                if (artist == null)
                    artist = App.instance.getString(R.string.unknown_artist)
                var title =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                if (title == null)
                    // With no title, the file name is used without folder or extension, so
                    // /music/a.mp3 gives a.
                    title = filePath.substringAfterLast("/").substringBeforeLast(".")
                val id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                val songInfo= SongInfo(filePath,id, artist,title)
                songInfo.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE))
                if(File(songInfo.data).exists()) {
                    try {
                        // Takes the text after the last dot; a path with no dot yields the whole
                        // path, since lastIndexOf gives -1 and the start becomes 0.
                        val suffix = songInfo.data.substring(songInfo.data.lastIndexOf(".") + 1)
                        Log.i("loadSongsFromMediaStore", "${songInfo.title}_${suffix}")
                        val format = suffix.lowercase(Locale.getDefault())
                        // skip excluded formats, small files when requested and songs already stored
                        if (wmaAndAc3Formats.indexOf(format) < 0 && (!withSize || songInfo.size >= 50 * 1024)
                            && LocalMusicStore.SongInfoDao.findByPath(songInfo.data) == null
                        ) {
                            songInfo.album_id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                            songInfo.album_id?.let {
                                songInfo.album_path = getAlbumArtPath(it)
                            }
                            var album =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                            if (album == null)
                                album = App.instance.getString(R.string.unknown_artist)
                            songInfo.album = album
                            songInfo.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                            songInfo.genres = App.instance.getString(R.string.unknown_artist)

                            // A MediaStore duration of 0 falls back to reading the file's
                            // metadata, which itself returns 0 on failure.
                            if (songInfo.duration == 0L)
                                songInfo.duration = getDurationFromFile(songInfo.data).toLong()
                            // With ignoreShortSong, songs under 60000 ms are not saved; 59 s is
                            // skipped and 60 s is kept.
                            if (!ignoreShortSong || songInfo.duration >= 60 * 1000) {
                                songInfo.insertTime = System.currentTimeMillis()
                                // Each new song takes the minimum index plus one, the same rule
                                // removeUselessSongs uses.
                                songInfo.sortIndex = LocalMusicStore.SongInfoDao.getMinSortIndex() + 1
                                LocalMusicStore.SongInfoDao.saveSong(songInfo)
                                addedCount++
                            }
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }else{
                    // A MediaStore row whose file no longer exists removes any stored song with
                    // that path.
                    LocalMusicStore.SongInfoDao.deleteByPath(songInfo.data)
                }

            }
            cursor.close()

            // Genres load only when the query returned a cursor, and only after that cursor is
            // closed.
            GenreQuery(App.instance.contentResolver).loadGenres()
        }
    }

    /**
     * Returns the duration in milliseconds, or 0 when the source can't be read, has no duration or
     * isn't a number; the retriever is released on every path.
     */
    fun getDurationFromFile(filePath:String): Int {
        val metadataRetriever = MediaMetadataRetriever()
        try {
            metadataRetriever.setDataSource(filePath)

            val metadata = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

            // Convert the extracted duration to an integer (in milliseconds)
            if(!TextUtils.isEmpty(metadata))
                return metadata!!.toInt()
        }catch (e:Exception){
            e.printStackTrace()
        } finally {
            // Release MediaMetadataRetriever resources
            metadataRetriever.release()
        }

        return 0
    }

    /**
     * Builds the album content Uri from the id and returns the album art column of the first row,
     * or null for an invalid id, no cursor or no rows.
     */
    fun getAlbumArtPath(albumId: String): String? {
        if (!PathUtils.isValidId(albumId)) {
            return null
        }

        val projection = arrayOf(MediaStore.Audio.Albums.ALBUM_ART)
        val uri = Uri.parse("content://media" + MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI.path +
                "/" + albumId)
        val cursor = App.instance.contentResolver.query(uri, projection, null, null, null)
        var name: String? = null
        if (cursor != null) {
            if (cursor.count > 0 && cursor.columnCount > 0) {
                cursor.moveToNext()
                name = cursor.getString(0)
            }
            cursor.close()
        }
        return name

    }

    fun querySongs(sheetId: Int, page: Int = -1, loadMore: Boolean = false): List<SongInfo> {
        return LocalMusicStore.SheetDao.getSheetSongs(sheetId, page, loadMore)
    }

    /**
     * Reloads only when forced or when the list is empty, so an empty store is queried again on
     * every call.
     */
    fun refreshSongs(force: Boolean) {
        if (force || songs.isEmpty()) {
            songs= LocalMusicStore.SongInfoDao.getSongsBySortIndex()
        }
    }
}
