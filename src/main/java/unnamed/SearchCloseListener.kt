/*
 * Closes the search screen by finishing its activity when the view is clicked.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.SearchActivity

class SearchCloseListener internal constructor(private val activity: SearchActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
