package unnamed

import unnamed.Consumer

internal object EventConsumer : Consumer<Disposable> {
  override fun accept(t: Disposable?) {
    // A null event is passed on to setShutDownTimer unchanged.
    PlayControlManager.instance.setShutDownTimer(t)
  }
}
