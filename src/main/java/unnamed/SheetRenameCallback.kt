package unnamed

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.modle.Sheet
import org.greenrobot.eventbus.EventBus

/**
 * The confirm action of a playlist's edit popup: renames the playlist and keeps a newly cropped
 * cover. A name that another playlist already has is refused and the popup stays open.
 */
class SheetRenameCallback(
        private val sheet: Sheet,
        private val fragment: FilterFragment,
        private val folder: Folder,
        private val sheetObj: Sheet
) : (String) -> Boolean {
    override fun invoke(newName: String): Boolean {
        val existing = LocalMusicStore.SheetDao.findSheetByName(newName)
        // Its own name is allowed, so saving only a new cover works.
        if (existing != null && existing.sheetId != sheet.sheetId) {
            AlbumArtUtil.showToast(R.string.name_has_exist)
            return false
        }
        sheet.name = newName
        // Without a new crop the old cover stays.
        fragment.cropPath?.let { sheetObj.path = it }
        LocalMusicStore.SheetDao.saveSheet(sheetObj)
        folder.name = newName
        // The edit state is cleared only after the save.
        fragment.imageView = null
        FilterFragment.setCameraFileTo(fragment, null)
        fragment.cropPath = null
        EventBus.getDefault().post(RefreshSheetEvent())
        AlbumArtUtil.showToast(R.string.successfully_renamed)
        return true
    }
}
