/*
 * When the observed data changes, casts it to a song list and signals the fragment's pending
 * emitter. The visible emitter is signalled only while the fragment is visible. The songs
 * themselves are not read.
 */
package unnamed

import androidx.lifecycle.Observer
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

class SongListUpdater<T> (private val fragment: SongListFragment) : Observer<T> {

    override fun onChanged(t: T) {
        onSongsLoaded(t as List<SongInfo>)
    }

    fun onSongsLoaded(songs: List<SongInfo?>?) {
        fragment.pendingEmitter?.onNext(Unit)
        if (fragment.isSupportVisible) {
            fragment.visibleEmitter?.onNext(Unit)
        }
    }
}
