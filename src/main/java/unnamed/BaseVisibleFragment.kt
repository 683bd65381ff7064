/*
 * Fragment base that delays refresh work until the fragment becomes visible. When
 * visibleObservable is subscribed, VisibleEmitterBinder stores its emitter in visibleEmitter.
 * onSupportVisible then pushes a tick through that emitter, and bindRefresh samples refresh events
 * by those ticks.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseVisibleFragment : SupportFragment() {
    var visibleEmitter: ObservableEmitter<Unit>? = null
    var pendingEmitter: ObservableEmitter<Unit>? = null
    private val visibleObservable: Observable<Unit> = Observable.create(VisibleEmitterBinder<Unit>(this))
    fun bindRefresh(refresh: () -> Unit) {
        // sample passes on only the latest refresh event since the previous visibility tick, and
        // nothing if none arrived. Several refreshes while hidden therefore run the callback once.
        // The subscription is disposed at ON_DESTROY.
        Observable.create(RefreshEmitterBinder(this))
            .sample(visibleObservable)
            .`as`(
                AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            )
            .subscribe(RefreshConsumer(refresh))
    }

    override fun onSupportVisible() {
        // visibleEmitter stays null until bindRefresh subscribes visibleObservable, so visibility
        // changes before that are ignored.
        visibleEmitter?.onNext(Unit)
        super.onSupportVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
