package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.pop.adapter.EnvirPopAdapter

/**
 * A popup list of choices, one row each (EnvirPopAdapter). A tap on a row passes its position to
 * [onTimerSet] and closes the popup (TimeChooseClickListener); a tap outside closes it.
 */
class TimeChoosePop(context: Context, items: List<String>, onTimerSet: (Int) -> Unit) : PopupWindow(context) {
    init {
        val content = LayoutInflater.from(context).inflate(R.layout.pop_time_choose, null)
        val list = content.findViewById<RecyclerView>(R.id.time_choose_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = EnvirPopAdapter(items).apply {
            setOnItemChildClickListener(TimeChooseClickListener(this@TimeChoosePop, onTimerSet))
        }
        contentView = content
        width = (DisplayUtils.screenWidth() * 0.6).toInt()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }
}
