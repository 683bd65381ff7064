package unnamed

import unnamed.Consumer

internal object ShutDownTimerConsumer : Consumer<Disposable> {
  override fun accept(t: Disposable?) {
    // A null event is passed on to setShutDownTimer unchanged.
    PlayControlManager.instance.setShutDownTimer(t)
  }
}
