/*
 * Adapts a plain Kotlin function to an RxJava Consumer of Long values.
 */
package unnamed

import io.reactivex.functions.Consumer

/**
 * 把每个收到的值转交给 [target].
 */
class ForwardingLongConsumer(private val target: (Long) -> Unit) : Consumer<Long> {
    override fun accept(t: Long) {
        target(t)
    }
}
