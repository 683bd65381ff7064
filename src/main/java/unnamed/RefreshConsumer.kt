package unnamed

import io.reactivex.functions.Consumer

/** Runs the fragment's refresh for each sampled change. */
class RefreshConsumer(private val refresh: () -> Unit) : Consumer<Unit> {
    override fun accept(t: Unit) {
        refresh()
    }
}
