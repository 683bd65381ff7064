/*
 * Handles taps on a song row's child views in SongListFragment. The tapped song is stored as the
 * fragment's currentSong first, and both branches read it back from there. The more button
 * rebuilds the operation popup's menu, choosing the favorite item by whether the song's path is
 * already among the favorites, and fills the popup header from the row's cover and title views.
 * Tapping the row either opens the play panel or queues the folder's songs, starting at this one.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import org.greenrobot.eventbus.EventBus

class SongItemChildClickListener(private val fragment: SongListFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currSong = adapter.data[position] as SongInfo
        fragment.currentSong = currSong
        when (view.id) {
            R.id.songlist_item_more -> {
                val favourite = LocalMusicStore.SongInfoDao.findFavoriteByPath(fragment.currentSong!!.data)
                fragment.buildMenuItems(favourite != null)
                fragment.operationPopup!!.updateItems(fragment.menuItems)
                val coverView = fragment.songListAdapter.getViewByPosition(position, R.id.songlist_item_img)
                // The header is filled only when both views are found with the expected types;
                // otherwise it keeps its previous contents.
                if (coverView is ImageView) {
                    val titleView = fragment.songListAdapter.getViewByPosition(position, R.id.song_name)
                    if (titleView is TextView) {
                        val operationPopup = fragment.operationPopup!!
                        val cover: Drawable? = coverView.drawable
                        val title = fragment.currentSong!!.title
                        operationPopup.bindHeader(cover, title, titleView.text.toString())
                    }
                }
            }
            R.id.songlist_item_container -> {
                val playControl = PlayControlManager.getPlayControl()
                // When the play control is in state 10 and already holds this song's path, only
                // the panel is shown and the list is not queued again.
                if (playControl != null && playControl.getPlayState() == 10 && fragment.currentSong!!.data == PlayControlManager.getPlayControl()?.getPlaySong()?.path) {
                    EventBus.getDefault().post(PlayPanelShowEvent(true))
                } else {
                    // The whole folder is loaded, with -1 as the second argument, and playback
                    // starts at the tapped path; a null or empty result leaves playback unchanged.
                    val songs = SongListFragment.loadSongs(fragment.folder!!, -1)
                    if (songs != null && songs.isNotEmpty()) {
                        PlayControlManager.addListToPlay(songs, cusToPath = fragment.currentSong!!.data)
                    }
                }
            }
        }
    }
}
