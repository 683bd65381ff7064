package unnamed

import java.util.Collections

open class nF : ListBase() {

    companion object {
        @JvmStatic
        fun <T> reverse(list: List<T>) {
            Collections.reverse(list)
        }
    }
}
