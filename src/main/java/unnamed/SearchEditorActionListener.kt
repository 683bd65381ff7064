/*
 * Runs a search for the activity when the keyboard's search action fires. Returning false leaves
 * the action unconsumed, so the editor's default handling still follows.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import musicplayer.mp3.audioplayer.coolplay.main.SearchActivity

class SearchEditorActionListener(private val activity: SearchActivity): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchHelper.performSearch(activity)
        }
        return false
    }
}
