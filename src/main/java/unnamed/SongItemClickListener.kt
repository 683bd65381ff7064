package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

class SongItemClickListener(val popup: ItemPopup) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Only the row and its delete icon react. Clicks on other child views are ignored.
        if (view.id == R.id.playinglist_item_container) {
            val songInfo: SongInfo = adapter.data[position] as SongInfo
            val songList = listOf(songInfo)
            // The queue passed is empty, and only a start path is given. listOf must
            // return at least one song.
            PlayControlManager.addListToPlay(
                emptyList(),
                cusToPath = songList[0].data
            )
            popup.dismiss()
        } else if (view.id == R.id.playinglist_item_delete) {
            PlayControlManager.addListToPlay(listOf(adapter.data[position] as SongInfo), true)
            adapter.data.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }

}
