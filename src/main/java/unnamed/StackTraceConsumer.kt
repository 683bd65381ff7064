/*
 * An RxJava error consumer that prints each Throwable's stack trace and does nothing else.
 */
package unnamed

import io.reactivex.functions.Consumer

object StackTraceConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }

}
