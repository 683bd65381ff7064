/*
 * Combines Mapper from T to R with Producer of R and adds nothing else.
 */
package unnamed

interface Transformer<T : Any, R : Any> : Mapper<T, R>, Producer<R>
