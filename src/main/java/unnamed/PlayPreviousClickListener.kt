/*
 * Previous-song button: bumps the fragment's betweenCount, then plays the previous song.
 */
package unnamed

import android.view.View

class PlayPreviousClickListener(private val fragment: PlayFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.betweenCount += 1
        // Skipped when no play control is set.
        PlayControlManager.instance.getPlayControl()?.playPrevious()
    }
}
