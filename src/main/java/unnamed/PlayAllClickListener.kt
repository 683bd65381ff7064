/*
 * Forwards the click to the fragment's cached play_all_icon view, doing nothing when none is
 * returned.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.R

class PlayAllClickListener(private val fragment: SongListFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.getCachedView(R.id.play_all_icon)?.performClick()
    }
}
