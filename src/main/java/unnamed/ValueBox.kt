package unnamed

import java.io.Serializable

/**
 * A simple wrapper for a value that is already known.
 *
 * @see ValueSource
 */
class ValueBox<T>(
  override val value: T
) : ValueSource<T>, Serializable {

  /**
   * Delegates to the wrapped value; a null value renders as "null".
   */
  override fun toString(): String {
    return value.toString()
  }
}
