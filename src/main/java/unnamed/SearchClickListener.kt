/*
 * On click, logs a search event when home analytics is enabled and opens SearchActivity from the
 * fragment.
 */
package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.SearchActivity

/**
 * Search click listener
 */
class SearchClickListener(private val fragment: MainSheetFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    Analytics.HomeEvents.enabledOrNull()?.search()
    // Throws when the fragment has no activity, after the event is already logged.
    val context = fragment.activity ?: throw NullPointerException()
    fragment.startActivity(Intent(context, SearchActivity::class.java))
  }
}
