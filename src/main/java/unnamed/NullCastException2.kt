package unnamed

/**
 * Extends ClassCastException, so handlers for that type also catch it.
 */
open class NullCastException2(message: String) : ClassCastException(message)
