/*
 * Saves a new sheet unless one with the given name exists, in which case it shows a toast and
 * returns false. On success, the sheet takes the fragment's crop path, a refresh event is posted,
 * and the fragment's image state is reset.
 */
package unnamed

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.modle.Sheet
import org.greenrobot.eventbus.EventBus
import unnamed.LocalMusicStore.SheetDao

class CreateSheetAction(private val listener: FolderItemClickListener) :(String)->Boolean {
    override fun invoke(name: String) :Boolean{
        val sheet: Sheet? = SheetDao.findSheetByName(name)
        return if (null != sheet){
            AlbumArtUtil.showToast(R.string.name_has_exist)
            false
        }else{
            val newSheet = Sheet(name, name)
            // The id is the current millisecond time truncated to Int.
            newSheet.sheetId = System.currentTimeMillis().toInt()
            newSheet.path = listener.fragment.cropPath
            SheetDao.saveSheet(newSheet)
            EventBus.getDefault().post(RefreshSheetEvent())
            listener.fragment.imageView = null
            FilterFragment.setCameraFileTo(listener.fragment, null)
            listener.fragment.cropPath = null
            AlbumArtUtil.showToast(R.string.create_success)
            true
        }
    }
}
