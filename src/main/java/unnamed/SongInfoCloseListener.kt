/*
 * Closes the song info screen by finishing its activity when the view is clicked.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.SongInfoActivity

class SongInfoCloseListener internal constructor(private val activity: SongInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
