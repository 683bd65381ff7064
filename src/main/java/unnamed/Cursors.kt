/*
 * Extension helpers for walking Android Cursor rows: forEach visits each row from the first and
 * can close the cursor afterward, map builds on forEach to collect one value per row, and
 * valueOrEmpty reads a column as text with an empty fallback.
 */
package unnamed

import android.database.Cursor

/** @receiver null is fine. */
fun Cursor?.forEach(close: Boolean, each: OneArgAction<Cursor, Unit>) {
  // A null cursor runs no action and is not closed, even when close is true.
  if (this == null) return
  if (moveToFirst()) {
    do {
      each.apply(this)
    } while (moveToNext())
  }

  // Closing happens only after the last row; if the action throws, the cursor stays open.
  if (close) close()
}

/** @receiver null is fine. */
fun <T> Cursor?.map(close: Boolean, mapper: Cursor.() -> T): List<T> {
  val list = mutableListOf<T>()
  forEach(
      close,
      object : OneArgAction<Cursor, Unit> {
        override fun apply(cursor: Cursor) {
          list.add(cursor.mapper())
        }
      }
  )
  return list
}

@Suppress("UNCHECKED_CAST")
fun Cursor.valueOrEmpty(name: String): String {
  val index = getColumnIndex(name)
  // getColumnIndex gives -1 for an unknown column name, which yields an empty string instead of an
  // exception.
  if (index != -1) {
    // The subject is always String::class, so only the getString branch is taken; a null cell
    // becomes an empty string through the elvis.
    return when (String::class) {
      Short::class -> getShort(index) as? String
      Int::class -> getInt(index) as? String
      Long::class -> getLong(index) as? String
      Boolean::class -> (getInt(index) == 1) as String
      String::class -> getString(index)
      Float::class -> getFloat(index) as? String
      Double::class -> getDouble(index) as? String
      ByteArray::class -> getBlob(index) as? String
      else -> throw IllegalStateException("What do I do with ${String::class.java.simpleName}?")
    } ?: ""
  }
  return ""
}
