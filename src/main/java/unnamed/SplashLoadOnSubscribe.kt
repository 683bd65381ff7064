/*
 * Runs the splash music load: it prunes songs, reloads them from the media store and refreshes
 * them, then emits true and completes. onDelayFinished is called only when songs were found.
 */
package unnamed

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import musicplayer.mp3.audioplayer.coolplay.main.SplashActivity

class SplashLoadOnSubscribe(private val activity: SplashActivity) : ObservableOnSubscribe<Boolean> {


  override fun subscribe(it: ObservableEmitter<Boolean>) {
    activity.musicLoader.removeUselessSongs()
    activity.musicLoader.loadSongsFromMediaStore()
    activity.musicLoader.refreshSongs(true)
    if (activity.musicLoader.songs.isEmpty()) it.onNext(true)
    else {
      activity.musicLoader.refreshSongs(true)
      activity.onDelayFinished()
      it.onNext(true)
    }
    it.onComplete()
  }
}
