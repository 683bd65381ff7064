package unnamed

import unnamed.Consumer

internal object EventConsumer : Consumer<LockEvent> {
  override fun accept(t: LockEvent?) {
    // A null event is passed on to setShutDownTimer unchanged.
    PlayControlManager.instance.setShutDownTimer(t)
  }
}
