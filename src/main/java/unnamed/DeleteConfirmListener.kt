/*
 * Confirm action of the delete dialog: deletes the sheet of the host's current folder, closes the
 * dialog and lets the host reload.
 */
package unnamed

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import musicplayer.mp3.audioplayer.coolplay.R

class DeleteConfirmListener(private val host: SongOperationFragment) : QMUIDialogAction.ActionListener {
  override fun onClick(dialog: QMUIDialog, which: Int) {
    AlbumArtUtil.showToast(R.string.delete_done)
    LocalMusicStore.SheetDao.deleteSheet(host.currentFolder!!.sheetId)
    dialog.dismiss()
    host.onSheetChanged()
  }
}
