/*
 * Builds a Pair from two values; being inline, each call expands in place.
 */
package unnamed

object PairFactory {
  inline fun <A, B> pairOf(a: A, b: B): Pair<A, B> {
    return Pair(a, b)
  }
}
