package unnamed

import android.text.Editable
import android.text.TextWatcher
import musicplayer.mp3.audioplayer.coolplay.main.SearchActivity

/**
 * Searches as the user types in SearchActivity's search bar: each change of the text is the new
 * keyword.
 */
class SearchTextWatcher(private val activity: SearchActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        SearchHelper.search(activity, s?.toString().orEmpty())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
