/*
 * Declares that a ResultSource is a DynamicFunction of R and that ResultExtension adds the
 * KFunction contract to ResultBase.
 */
package unnamed

interface ResultSource<R> : DynamicFunction<R> {
    interface ResultBase<out R : Any>

    interface ResultExtension<R : Any> : ResultBase<R>, kotlin.reflect.KFunction<R>
}
