package unnamed

import me.yokeyword.fragmentation.SupportFragment

abstract class BaseVisibleFragment : SupportFragment() {
    var visibleEmitter: KC<Unit>? = null
    var pendingEmitter: KC<Unit>? = null
    /**
     * Created once per fragment; subscribing stores its emitter in visibleEmitter.
     */
    private val visibleObservable: IC<Unit> = IC.a(VisibleEmitterBinder<Unit>(this))
    fun bindRefresh(refresh: () -> Unit) {
        IC.a(RefreshEmitterBinder(this))
            .b(visibleObservable)
            .a(
                xz.a(Rz.a(this, lh.a.ON_DESTROY))
            )
            .a(RefreshConsumer(refresh))
    }

    override fun onSupportVisible() {
        // Emits before super; does nothing until the observable has a subscriber.
        visibleEmitter?.a(Unit)
        super.onSupportVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
