/*
 * Handles the star button on the play screen. It updates the playing song's favourite record,
 * shows the stored state on the star icon and tells other screens to reload.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintImageView
import musicplayer.mp3.audioplayer.coolplay.R
import org.greenrobot.eventbus.EventBus

class PlayStarClickListener(private val owner: PlayFragment) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        val song = PlayControlManager.instance.playControl?.playSong
        if (song != null) {
            val path = song.path
            LocalMusicStore.SongInfoDao.setFavorite(path)
            // The icon follows a fresh lookup, not an assumed result of setFavorite.
            val isFavorite = LocalMusicStore.SongInfoDao.findFavoriteByPath(path) != null
            owner.view?.findViewById<TintImageView>(R.id.play_fragment_play_star)?.isSelected =
                isFavorite
            // 刷新当前播放列表
            Analytics.PlayingEvents.enabledOrNull()?.let {
                it.circulation()
            }
        }
        //刷新歌单的歌曲列表
        EventBus.getDefault().post(DataChangedEvent())
        EventBus.getDefault().post(RefreshSheetEvent())
    }
}
