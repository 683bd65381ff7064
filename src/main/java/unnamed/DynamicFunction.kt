/*
 * A callable that takes any number of untyped arguments and exposes a name and annotations.
 */
package unnamed

interface DynamicFunction<R> : kotlin.reflect.KAnnotatedElement {
    operator fun invoke(vararg args: Any): R
    val name: String
}
