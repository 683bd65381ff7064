/*
 * Maps the three dialog action buttons to indices 0 to 2, which getActionButton uses.
 */
package unnamed

enum class DialogAction(val index: Int) {
  POSITIVE(0),
  NEGATIVE(1),
  NEUTRAL(2);

  companion object {
    /**
     * Inverse of index; any other value throws IndexOutOfBoundsException.
     */
    fun fromIndex(index: Int): DialogAction {
      return when (index) {
        0 -> POSITIVE
        1 -> NEGATIVE
        2 -> NEUTRAL
        else -> throw IndexOutOfBoundsException("$index is not an action button index.")
      }
    }
  }
}
