/*
 * NullPointerException subtype with no added state, open to subclassing.
 */
package unnamed

open class NullCastException : NullPointerException()
