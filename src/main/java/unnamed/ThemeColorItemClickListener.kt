/*
 * Handles a tap on the secondary colour list. It resolves the colour resource named second_color
 * plus the position and sets it as the app's second theme colour. It then saves the position in
 * MMKV, updates the selection, re-tints the activity, redraws the list and logs an analytics
 * event.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mmkv.MMKV
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.main.setting.ColorfulActivity
import android.view.View

class ThemeColorItemClickListener(private val activity: ColorfulActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // For position 2 this looks up the colour named second_color2; getIdentifier returns 0
        // when no such colour exists, and that 0 is still passed on.
        val color = activity.resources.getIdentifier("second_color$position", "color", activity.packageName)
        App.instance.setSecondThemeColor(color)
        // The position is saved rather than the resource id, because generated resource ids can
        // change between builds.
        MMKV.defaultMMKV().encode("second_theme_color",position)
        activity.secondColorfulAdapter.selectedIndex = position
        ThemeUtils.applyTint(activity)
        activity.secondColorfulAdapter.notifyDataSetChanged()
        Analytics.ThemeEvents.enabledOrNull()?.others()
    }
}
