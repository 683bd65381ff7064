package unnamed

import android.view.View

/** Plays every song of the fragment's folder, from the first one. */
class PlayAllIconClickListener(private val fragment: SongListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.PlayAllEvents.enabledOrNull()?.playAll()
        val songs = SongListFragment.loadSongs(fragment.folder!!)
        // An empty folder plays nothing.
        if (songs.isNotEmpty()) {
            PlayControlManager.addListToPlay(songs, cusToPath = songs[0].data)
        }
    }
}
