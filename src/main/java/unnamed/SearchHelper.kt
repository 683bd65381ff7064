package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintHintEditText
import musicplayer.mp3.audioplayer.coolplay.main.SearchActivity

/**
 * Hands SearchActivity's keyword to its view model, whose title the result list (SearchResultFragment)
 * observes.
 */
object SearchHelper {
    /**
     * The IME search action: searches for the text in the search bar and hides the keyboard.
     */
    fun performSearch(activity: SearchActivity) {
        val edit = activity.findViewById<TintHintEditText>(R.id.song_list_top_edit)
        search(activity, edit.text.toString())
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(edit.windowToken, 0)
    }

    /**
     * Posts the keyword only when it differs from the current one, so the results are replaced
     * once per new keyword.
     */
    fun search(activity: SearchActivity, keyword: String) {
        if (activity.viewModel.titleLiveData.value != keyword) {
            activity.viewModel.titleLiveData.value = keyword
        }
    }
}
