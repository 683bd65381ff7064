/*
 * A controller subclass whose companion holds an Appendable extension that writes one element,
 * through a transform when given, else directly or by toString.
 */
package unnamed

import java.io.IOException

open class ElementAppender : BaseAdLoaderController() {

    companion object {
        /**
         * Appends [element] to this [Appendable], through [transform] when one is given.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun <T> Appendable.appendElement(element: T, transform: OneArgAction<in T, out CharSequence>?) {
            when {
                transform != null -> append(transform.apply(element))
                // A transform, when given, wins even for CharSequence or Char elements; a null
                // element goes here, and Appendable then appends "null".
                element is CharSequence? -> append(element)
                element is Char -> append(element)
                else -> append(element.toString())
            }
        }
    }
}
