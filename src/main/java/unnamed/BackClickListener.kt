/*
 * On click, sends a back press to the attached activity; the !! throws if it is detached.
 */
package unnamed

import android.view.View

internal class BackClickListener (private val fragment: SongListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.activity!!.onBackPressed()
    }
}
