/*
 * Counts a character as a space if either test accepts it, so no-break spaces count too.
 */
package unnamed

open class CharUtils {
    companion object {
        fun isSpace(char: Char) = Character.isWhitespace(char) || Character.isSpaceChar(char)
    }
}
