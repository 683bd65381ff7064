/*
 * Builds a CursorRow from the cursor's current row, taking the id from the "_id" column through
 * getLong and the name from the "name" column through valueOrEmpty.
 */
package unnamed

import android.database.Cursor
import kotlin.reflect.KClass

class CursorRow(
  val rowId: Long,
  val name: String
) {

  companion object {

    /**
     * The cursor must already sit on a row; this reads the current row and does not move the
     * cursor.
     */
    fun fromCursor(cursor: Cursor): CursorRow {
      // Throws IllegalArgumentException when the cursor has no "_id" column.
      val idIndex = cursor.getColumnIndexOrThrow("_id")
      // Reads the "_id" column by the type it is expected to hold.
      val type: KClass<*> = Long::class
      val rowId: Long = when (type) {
        Short::class -> cursor.getShort(idIndex) as Long
        Int::class -> cursor.getInt(idIndex) as Long
        Long::class -> cursor.getLong(idIndex)
        Boolean::class -> (cursor.getInt(idIndex) == 1) as Long
        String::class -> cursor.getString(idIndex) as Long
        Float::class -> cursor.getFloat(idIndex) as Long
        Double::class -> cursor.getDouble(idIndex) as Long
        ByteArray::class -> cursor.getBlob(idIndex) as Long
        else -> throw IllegalStateException("What do I do with ${Long::class.javaObjectType.simpleName}?")
      }
      val name = cursor.valueOrEmpty("name")
      return CursorRow(rowId,name)
    }
  }

}
