/*
 * Iterates an array in index order, and position holds the index of the next element.
 */
package unnamed

class ArrayIterator<T>(val array: Array<T>) : Iterator<T>{
    var position = 0

    override fun hasNext(): Boolean = position < array.size

    override fun next(): T {
        try {
            return array [position++]
        } catch (ex: ArrayIndexOutOfBoundsException) {
            // array[position++] bumps position before the access fails, e.g. size 3 becomes 4, so
            // this restores 3.
            position--
            throw NoSuchElementException(ex.message)
        }
    }
}
