/*
 * Hands each received Disposable, including null, to PlayControlManager as its shutdown timer.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer


internal object ShutDownTimerConsumer : Consumer<Disposable> {
  override fun accept(t: Disposable?) {
    PlayControlManager.instance.setShutDownTimer(t)
  }
}
