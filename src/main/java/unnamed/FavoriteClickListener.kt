/*
 * Click handler for the favorite button: logs an analytics event when enabled, calls setFavorite
 * for the playing song's path, sets the view's selected state from whether findFavoriteByPath
 * finds it, then refreshes songs.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.aidl.PlaySong

internal object FavoriteClickListener : View.OnClickListener {
  override fun onClick(v: View) {
    Analytics.LockingEvents.enabledOrNull()
        ?.favorite()

    val song: PlaySong? = PlayControlManager.instance.playControl?.playSong
    if (song != null) {
      LocalMusicStore.SongInfoDao.setFavorite(
          song.path
      )
      val isFavorite = LocalMusicStore.SongInfoDao.findFavoriteByPath(song.path) != null
      v.isSelected = isFavorite
    }
    MediaManager.instance
        .refreshSongs(true)
  }
}
