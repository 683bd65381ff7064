/*
 * Producer only renames ResultSource and adds no members of its own.
 */
package unnamed

interface Producer<R> : ResultSource<R>
