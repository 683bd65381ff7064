/*
 * Handles a tap on a theme list item. It logs an analytics event for positions 0 and 1, stores the
 * position as the activity's theme index and as its adapter's selection, redraws the list and asks
 * the activity to refresh ad visibility with a reset.
 */
package unnamed

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import musicplayer.mp3.audioplayer.coolplay.main.setting.ColorfulActivity

class ColorfulItemClickListener(private val activity: ColorfulActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        Log.i(activity.localClassName, "点击 $position")
        // Other positions log no theme event but still go through every step below.
        when(position){
            0 -> Analytics.ThemeEvents.enabledOrNull()?.white()
            1 -> Analytics.ThemeEvents.enabledOrNull()?.black()
        }
        activity.themeIndex = position
        activity.colorfulAdapter.selectedIndex = position
        // Redraws all rows so each one binds again against the new selectedIndex.
        activity.colorfulAdapter.notifyDataSetChanged()
        activity.updateAdVisibility(reset = true)
    }
}
