/*
 * Marks each song selected in the EditManyActivity adapter as a favorite, using its data path. It
 * then logs a batch favorite event if analytics is enabled, posts RefreshSheetEvent so listeners
 * can reload, and shows a toast.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.EditManyActivity
import org.greenrobot.eventbus.EventBus

class FavoriteSelectedClickListener(private val activity: EditManyActivity)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.editManyAdapter.selectedSongs.forEach { s ->
            LocalMusicStore.SongInfoDao.setFavorite(s.data,true)
        }
        Analytics.BatchEvents.enabledOrNull()?.favorite()
        EventBus.getDefault().post(RefreshSheetEvent())
        AlbumArtUtil.showToast(R.string.has_add_to_favorite)
    }

}
