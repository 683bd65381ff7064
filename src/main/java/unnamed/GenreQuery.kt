/*
 * Reads audio genres from the media store and records each genre's name on its member songs.
 * loadGenres queries every genre's id and name, passes each row to GenreCursorHandler and asks for
 * the cursor to be closed. addSongsToGenre takes one genre's id and name, queries that genre's
 * members sorted by title key, and passes each member's id with the genre name to setGenreOnce.
 */
package unnamed

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

class GenreQuery(private val contentResolver: ContentResolver) {
    fun loadGenres() {
        val genreCursor = queryGenres()
        // query can return null, so forEach here is called on a nullable Cursor; close = true asks
        // for the cursor to be closed when it is done.
        genreCursor.forEach(close = true, each = GenreCursorHandler(this))
    }

    fun queryGenres(): Cursor? {
        val uri: Uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME)
        return contentResolver.query(uri, projection, null, null,
                MediaStore.Audio.Genres.DEFAULT_SORT_ORDER)
    }

    fun addSongsToGenre(genreId: Long, genreName: String) {
        val genreMembersCursor = queryGenreMembers(genreId)
        genreMembersCursor.map(close = true) {
            // The column index is looked up again for each row, and the id is read as text, which
            // is the form setGenreOnce takes.
            val idIndex = getColumnIndex(MediaStore.Audio.Genres.Members._ID)
            val songId = getString(idIndex)
            Log.i("流派 歌曲", songId)
            LocalMusicStore.SongInfoDao.setGenreOnce(genreName, songId)
        }
    }

    fun queryGenreMembers(genreId: Long): Cursor? {
        // Members of one genre are reached through a URI built for that genre on the external
        // volume, so genreId must be an id returned by queryGenres.
        val uri = MediaStore.Audio.Genres.Members.getContentUri("external", genreId)
        val projection = arrayOf(
                MediaStore.Audio.Genres.Members._ID,
                MediaStore.Audio.Genres.Members.TITLE,
                MediaStore.Audio.Genres.Members.ARTIST,
                MediaStore.Audio.Genres.Members.ALBUM,
                MediaStore.Audio.Genres.Members.DURATION,
                MediaStore.Audio.Genres.Members.TRACK,
                MediaStore.Audio.Genres.Members.ALBUM_ID,
                MediaStore.Audio.Genres.Members.ARTIST_ID)
        return contentResolver.query(uri, projection, null, null,
                        MediaStore.Audio.Media.TITLE_KEY)
    }
}
