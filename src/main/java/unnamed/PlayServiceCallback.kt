package unnamed

/**
 * Told by PlayServiceConnection when the play service goes away without an unbind (it was killed
 * or crashed): the manager drops the dead control and stops its progress ticker.
 */
class PlayServiceCallback {
    fun onServiceLost() {
        PlayControlManager.stopProgressTimer()
        PlayControlManager.setPlayControl(null)
    }
}
