/*
 * Lists songs with a checkbox whose state reflects membership in selectedSongs, sizes each row to
 * a fixed height, and reports taps on the row and on the checkbox as child clicks. The drag handle
 * is shown only when editMode is true.
 */
package musicplayer.mp3.audioplayer.coolplay.main.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo

import unnamed.DisplayUtils

class EditManyAdapter(
    private val editMode: Boolean = false
) :
    BaseItemDraggableAdapter<SongInfo, BaseViewHolder>(
        R.layout.item_edit_more,
        emptyList()
    ) {

    /**
     * Checkbox state comes from contains, so membership follows SongInfo equality, and the list is
     * only read here.
     */
    val selectedSongs = arrayListOf<SongInfo>()
    /**
     * Width minus 20dp, divided by six: a width of 1080 with a 20dp value of 60 gives 170.
     */
    private val itemHeight: Int = ((DisplayUtils.screenWidth() - DisplayUtils.dpToPx(20f)) / 6.0).toInt()

    override fun convert(helper: BaseViewHolder, item: SongInfo) {
        helper.itemView.apply {
            val layoutParams = layoutParams
            layoutParams.height = itemHeight
            helper.itemView.layoutParams = layoutParams
        }

        helper.setChecked(R.id.edit_check, selectedSongs.contains(item))
            .setText(R.id.songlist_item_name, item.title)
            .setText(R.id.songlist_item_singer, item.artist)
            .addOnClickListener(R.id.edit_ly)
            .addOnClickListener(R.id.edit_check)
            .setGone(R.id.songlist_item_move, editMode)
    }

}
