/*
 * Declaring iterator as an operator lets any implementation be used directly in a for loop.
 */
package unnamed

interface SequenceSource<out T> {
    operator fun iterator(): Iterator<T>
}
