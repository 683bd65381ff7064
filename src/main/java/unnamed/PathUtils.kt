package unnamed

/**
 * Checks on the ids and paths that MediaStore hands out.
 */
object PathUtils {
    /** A MediaStore id: digits only, such as "42". */
    @JvmStatic
    fun isValidId(id: String?): Boolean = !id.isNullOrEmpty() && id.all { it.isDigit() }
}
