/*
 * Wraps an array in an ArrayIterator, exposed only as a plain Iterator.
 */
package unnamed

object ArrayIteratorFactory {
    fun <T> iteratorOf(array: Array<T>): Iterator<T> = ArrayIterator<T>(array)
}
