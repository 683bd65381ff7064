package unnamed

/**
 * Combines mapping a T to an R with producing an R.
 */
interface Transformer<T, R> : Mapper<T, R>, Producer<R>
