/*
 * Shows folders given as triples, with the name taken from first and the song count from third, on
 * rows of a fixed height; taps on the container and on the more button are reported as child
 * clicks.
 */
package musicplayer.mp3.audioplayer.coolplay.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App

import unnamed.DisplayUtils
import unnamed.Triple

class ViewFolderAdapter(data: MutableList<Triple<String, String, Int>>) :
    BaseQuickAdapter<Triple<String, String, Int>, BaseViewHolder>(
        R.layout.item_view_folder,
        data
    ) {

    /**
     * Uses integer division, so for example (1080 - 60) / 6 gives 170.
     */
    private val itemSize: Int = (DisplayUtils.screenWidth() - DisplayUtils.dpToPx(20f)) / 6

    override fun convert(helper: BaseViewHolder, item: Triple<String, String, Int>) {
        helper.itemView.apply {
            val layoutParams = layoutParams
            layoutParams.height = itemSize
            helper.itemView.layoutParams = layoutParams
        }

        // The count is placed before the localized label with no separator, and the second value
        // of the triple is not used here.
        helper.setText(R.id.filter_folder_name, item.first)
            .setText(R.id.filter_folder_msg1, "${item.third}${App.getInstance().getString(R.string.fm_songs_label_format)}")
            .addOnClickListener(R.id.viewfolder_container, R.id.filter_folder_more)

    }
}
