/*
 * Clears the search box in SearchActivity when the view is clicked, by finding song_list_top_edit
 * and setting its text empty.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintHintEditText
import musicplayer.mp3.audioplayer.coolplay.main.SearchActivity

/**
 * 清除搜索按钮
 */
class ClearSearchClickListener(private val activity:SearchActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        (activity.findViewById(R.id.song_list_top_edit) as TintHintEditText).apply {
            this.setText("")
        }
    }
}
