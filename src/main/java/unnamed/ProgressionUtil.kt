/*
 * Computes the last value a stepped progression from start toward end actually reaches, using a
 * modulo that is non-negative for positive divisors.
 */
package unnamed

fun mod(a: Int, b: Int): Int {
  val mod = a % b
  return if (mod >= 0) mod else mod + b
}

fun differenceModulo(a: Int, b: Int, c: Int): Int {
  return mod(mod(a, c) - mod(b, c), c)
}

fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
  return when {
    // Example: start 1, end 10, step 4 gives differenceModulo 1, so 9, matching 1, 5, 9.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw kotlin.IllegalArgumentException("Step is zero.")
  }
}
