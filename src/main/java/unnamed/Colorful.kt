/*
 * Wraps a single color int; as a data class, instances with equal colors are equal.
 */
package unnamed

data class Colorful(val color: Int)
