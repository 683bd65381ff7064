/*
 * Handles taps on a song row, or on its check box, in the multi-edit screen. Each tap toggles that
 * song in the adapter's selected set. The header check box, the enabled state of the activity's
 * views and the list display are then brought in line with the new selection.
 */
package unnamed

import android.util.Log
import android.view.View

import com.bilibili.magicasakura.widgets.TintCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.EditManyActivity
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

class EditManyChildClickListener(private val activity: EditManyActivity)
  : BaseQuickAdapter.OnItemChildClickListener {

  override fun onItemChildClick(
    adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View,
    position: Int
  ) {
    when (view.id) {
      R.id.edit_ly, R.id.edit_check -> {
        // Every row must hold a SongInfo; any other item type makes this cast throw.
        val info = adapter.data[position] as SongInfo
        // Tapping the row or its check box toggles membership, so a second tap deselects.
        if (activity.editManyAdapter.selectedSongs.contains(info)) {
          Log.i(activity.localClassName, "取消选中")
          activity.editManyAdapter.selectedSongs.remove(info)
        } else {
          Log.i(activity.localClassName, "选中")
          activity.editManyAdapter.selectedSongs.add(info)
        }

        val headerCheck = activity.findViewById<TintCheckBox>(R.id.header_choose_check)
        // The header box is checked only when every row is selected, for example 5 of 5; with 4 of
        // 5 selected it is cleared.
        headerCheck.isChecked = activity.editManyAdapter.selectedSongs.size == activity.editManyAdapter.data.size
        activity.setViewsEnabled(activity.editManyAdapter.selectedSongs.isNotEmpty())
        // The whole list is redrawn so each row's check state matches selectedSongs.
        activity.editManyAdapter.notifyDataSetChanged()
      }
      else -> {
      }
    }

  }
}
