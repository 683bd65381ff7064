package unnamed

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import org.greenrobot.eventbus.EventBus

/**
 * The sure callback of the group menu's edit popup, for the groups that have no popup of their own
 * (an artist, 772, or a genre, 774): the group's songs take the new name, then the song lists and
 * the tab reload. [songs] are the group's songs as the menu loaded them.
 */
class EditTitleCallback(private val listener: SongMenuClickListener, private val songs: List<SongInfo>) : (String) -> Boolean {
    override fun invoke(newName: String): Boolean {
        val folder = listener.fragment.currentFolder ?: return true
        when (folder.dataType) {
            772 -> LocalMusicStore.SongInfoDao.renameArtist(folder.name, newName)
            774 -> LocalMusicStore.SongInfoDao.renameGenre(folder.name, newName)
        }
        EventBus.getDefault().post(DataChangedEvent())
        listener.fragment.onSheetChanged()
        AlbumArtUtil.showToast(R.string.successfully_renamed)
        return true
    }
}
