/*
 * On click, starts the search screen from the fragment. The fragment must be attached, because its
 * activity is read with !!.
 */
package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.SearchActivity

internal class OpenSearchClickListener (private val fragment: SongListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.activity!!, SearchActivity::class.java))
    }
}
