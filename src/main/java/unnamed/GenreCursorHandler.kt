/*
 * For the cursor's current row, reads the id and name and logs the name. It then passes both to
 * the callback, which adds that genre's songs.
 */
package unnamed

import android.database.Cursor
import android.util.Log

class GenreCursorHandler constructor(private val callback: GenreQuery) : OneArgAction<Cursor, Unit> {
    override fun apply(cursor: Cursor) {
        addGenreSongs(cursor)
    }

    fun addGenreSongs(cursor: Cursor) {
        val row = CursorRow.fromCursor(cursor)
        Log.i("流派", row.name)
        callback.addSongsToGenre(row.rowId, row.name)
    }
}
