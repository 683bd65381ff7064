/*
 * Returns song lists for a type code: all songs from MediaManager, recent songs capped by the
 * song_limit_default resource, or favorites from the store.
 */
package unnamed

import android.content.Context
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

class SongListProvider(context: Context) {
  companion object

  private val songLimit = context.resources.getInteger(R.integer.song_limit_default)

  fun getAllSongs(): List<SongInfo> {
    return MediaManager.instance.songs
  }

  fun getRecentSongs(): List<SongInfo> {
    return LocalMusicStore.SongInfoDao.getRecentSongsLimit(songLimit)
  }

  fun getFavoriteSongs(): List<SongInfo> {
    return LocalMusicStore.SongInfoDao.getFavoriteSongs()
  }

  /**
   * -10 gives all, -20 recent, -30 favorites; any other code, such as 0, gives all songs.
   */
  fun getSongsByType(type: Int): List<SongInfo> {
    return when(type) {
      -10 -> getAllSongs()
      -20 -> getRecentSongs()
      -30 -> getFavoriteSongs()
      else -> getAllSongs() // Fallback
    }
  }
}
