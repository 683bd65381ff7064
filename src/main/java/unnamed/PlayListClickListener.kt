package unnamed

import android.view.View

/**
 * The player panel's queue button: opens the play-queue popup, as the play bar's queue button
 * does.
 */
class PlayListClickListener(private val fragment: PlayFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.PlayingEvents.enabledOrNull()?.playQueue()
        PopupFactory.createPlayQueuePopup(fragment.requireContext()).show()
    }
}
