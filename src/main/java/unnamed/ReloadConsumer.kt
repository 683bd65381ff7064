/*
 * Calls the fragment's tryLoadAd for each emitted Int and ignores the value.
 */
package unnamed

import io.reactivex.functions.Consumer

class ReloadConsumer<T>(private val owner: PlayFragment) : Consumer<Int> {
    override fun accept(integer: Int) {
        owner.tryLoadAd()
    }
}
