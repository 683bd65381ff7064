package unnamed

import android.content.Context
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

/**
 * Factory for the song and sheet popups
 */
class PopupFactory {
  companion object {
    /**
     * Creates the play queue popup
     */
    fun createPlayQueuePopup(context: Context): ItemPopup {
      // Each call returns a new popup with its click listener already attached.
      val itemPopup = ItemPopup(context)
      itemPopup.setOnItemChildClickListener(SongItemClickListener(itemPopup))
      return itemPopup
    }
    
    /**
     * Creates the input popup for the sheet of the given folder
     */
    fun createRenameSheetPopup(context: Context, currentFolder: Folder, initListData: NoArgAction<Unit>): InputBottomPopup {
      val inputBottomPopup = InputBottomPopup(context)
      // The sheet is looked up when the popup is built, not when it is clicked.
      val songSheet = LocalMusicStore.SheetDao.findSheetById(currentFolder.sheetId)
      inputBottomPopup.setOnClickListener(SheetRenameClickListener(inputBottomPopup, songSheet, currentFolder, initListData))
      return inputBottomPopup
    }
    
    /**
     * Creates the sheet list that adds the given songs to the picked sheet
     */
    fun createAddToSheetPopup(context: Context, songInfoList: List<SongInfo>): SheetPopup {
      val sheetPopup = SheetPopup(context)
      // The listener dismisses this popup after adding every song to the picked sheet.
      sheetPopup.setOnItemChildClickListener(AddToSheetListener(sheetPopup, songInfoList))
      return sheetPopup
    }
  }
}
