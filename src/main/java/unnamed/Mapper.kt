/*
 * Maps T to R as a one-argument action that is also a ResultSource; get returns R? while invoke
 * returns R, and builder gives a matching MapperBuilder.
 */
package unnamed

interface Mapper<T : Any, R : Any> : ResultSource<R>, OneArgAction<T, R> {
    fun get(t: T): R?

    fun builder(): MapperBuilder<T, R>

    interface MapperBuilder<T : Any, R : Any> : ResultSource.ResultExtension<R>, OneArgAction<T, R>
}
