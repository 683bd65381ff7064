package unnamed

import musicplayer.mp3.audioplayer.coolplay.R

class DeleteConfirmListener(private val host: SongOperationFragment) : DialogClickListener {
  override fun onClick(dialog: Dialog, which: Int) {
    AlbumArtUtil.showToast(R.string.delete_done)
    // Throws NullPointerException when the host has no currentFolder, after the toast and before
    // dismiss.
    LocalMusicStore.SheetStore.deleteSheet(host.currentFolder!!.sheetId)
    dialog.dismiss()
    host.onSheetChanged()
  }
}
