/*
 * Saves the new row order at each step of a drag in the multi-edit list. A step either swaps the
 * two songs' sortIndex and saves both songs, or asks SheetDao to swap the pair within the sheet. A
 * DataChangedEvent is posted on the default EventBus only when the drag ends.
 */
package unnamed

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemDragListener

import musicplayer.mp3.audioplayer.coolplay.main.EditManyActivity
import org.greenrobot.eventbus.EventBus
import unnamed.LocalMusicStore.SongInfoDao
import unnamed.LocalMusicStore.SheetDao

class EditManyDragListener(private val activity: EditManyActivity)
  : OnItemDragListener {

  override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
  }

  override fun onItemDragMoving(
    source: RecyclerView.ViewHolder,
    from: Int,
    target: RecyclerView.ViewHolder,
    to: Int
  ) {
    Log.i("交换", source.adapterPosition.toString() + "," + target.adapterPosition.toString())
    // With sheetId 0, rows are reordered by swapping sortIndex, e.g. 3 and 7 become 7 and 3.
    if (activity.sheetId == 0) {
      // from and to are used as indices into the adapter data; the adapterPosition values above
      // are only logged.
      val sortIndex = activity.editManyAdapter.data[from].sortIndex
      activity.editManyAdapter.data[from].sortIndex = activity.editManyAdapter.data[to].sortIndex
      activity.editManyAdapter.data[to].sortIndex = sortIndex

      // Both songs are saved after the swap so that the stored order matches the adapter.
      SongInfoDao.saveSong(activity.editManyAdapter.data[from])
      SongInfoDao.saveSong(activity.editManyAdapter.data[to])
    } else {
      SheetDao.swapSheetSongOrder(activity.sheetId, activity.editManyAdapter.data[from].song_id, activity.editManyAdapter.data[to].song_id)
    }
  }

  override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
    Log.i("交换结束", pos.toString())
    // Posting only at drag end notifies subscribers once per drag instead of once per move step.
    EventBus.getDefault().post(DataChangedEvent())
  }
}
