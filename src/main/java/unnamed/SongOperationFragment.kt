/*
 * Base fragment that builds an operation popup whose items depend on the current folder's
 * dataType, and opens a delete confirmation dialog. initOperationPop must run before any other
 * call to buildOperationItems, since that writes to the lateinit operationPop. Subclasses supply
 * onSheetChanged, which DeleteConfirmListener calls after a delete, and onOperationSelected.
 */
package unnamed

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import musicplayer.mp3.audioplayer.coolplay.R

/**
 * Base fragment with the song operation popup
 */
abstract class SongOperationFragment : BaseVisibleFragment() {
  /**
   * Folder the popup items and delete act on; while null, buildOperationItems returns unchanged
   * and DeleteConfirmListener throws.
   */
  var currentFolder: Folder? = null
  lateinit var operationPop: OperationPopup
    private set
  private val operationItems = ArrayList<OperationItem>()
	private var cache: HashMap<Any, Any>? = null
	abstract fun onSheetChanged()
	abstract fun onOperationSelected(operation: String?, folder: Folder?)
  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }
  /**
   * Clears and refills the list each time, so repeated calls do not duplicate items.
   */
  protected fun buildOperationItems() {
    val folder = currentFolder ?: return
    operationItems.clear()
    operationItems.add(OperationItem(getString(R.string.play_rightnow), R.mipmap.pp_add))
    operationItems.add(OperationItem(getString(R.string.song_operation_add_to_playlist), R.mipmap.pp_edit))
    // Add to my sheet shows for dataType 771 to 774, 776, 777 and 4396; for example 775 skips it.
    if (when(folder.dataType) {
        776, 777, 4396 -> true
        else -> folder.dataType in 771..774
      }) {
      operationItems.add(OperationItem(getString(R.string.song_operation_add_to_my_sheet), R.mipmap.bi_del))
    }
    // Favorite is offered for every type but 777.
    if (currentFolder!!.dataType != 777) {
      operationItems.add(OperationItem(getString(R.string.song_operation_add_to_favorite), R.mipmap.pp_hide))
    }
    val folderType = currentFolder?.dataType ?: throw NullPointerException()
    // Edit is offered for 772, 773, 774 and 775; delete only for 775.
    if (listOf(772, 773, 774, 775).contains(folderType)) {
      operationItems.add(OperationItem(getString(R.string.edit), R.mipmap.pp_cut))
    }
    if (currentFolder!!.dataType == 775) {
      operationItems.add(OperationItem(getString(R.string.sheet_operation_delete), R.mipmap.pp_ring))
    }
    // Throws UninitializedPropertyAccessException if initOperationPop has not yet set
    // operationPop.
    operationPop.updateItems(operationItems)
  }
  fun initOperationPop() {
    val contextActivity = activity ?: throw NullPointerException()
    operationPop = OperationPopup(contextActivity, operationItems)
    operationPop.onItemChildClickListener = SongMenuClickListener(this)
    buildOperationItems()
  }
  private fun showDeleteDialog() {
    val dialogBuilder = QMUIDialog.MessageDialogBuilder(activity)
    dialogBuilder.setTitle(R.string.delete_pl)
    dialogBuilder.setMessage(R.string.delete_pl_confirm)
    dialogBuilder.addAction(R.string.cancel, DialogDismissListener)
    dialogBuilder.addAction(0, R.string.sheet_operation_delete, 2, DeleteConfirmListener(this))
    dialogBuilder.create(R.style.dialog_normal_rebuild_yt).show()
  }
  fun clearViewCache() {
    cache?.clear()
  }
  companion object {
    /**
     * Lets other classes open the private delete dialog.
     */
    fun confirmDelete(fragment: SongOperationFragment) {
      fragment.showDeleteDialog()
    }
  }
}
