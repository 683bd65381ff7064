/*
 * On each theme string change, logs the value, reapplies tint to the main activity and rebuilds
 * the now-playing TextSwitcher's views with a new ThemeTextFactory.
 */
package unnamed

import android.util.Log
import android.widget.TextSwitcher
import androidx.lifecycle.Observer
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.main.Main1Activity

internal class ThemeChangeListener<T>(val activity: Main1Activity)
    : Observer<String> {
    override fun onChanged(s: String) {
        Log.i("主题数据更新", s)
        ThemeUtils.applyTint(activity)
        // Old views go first because setFactory adds two fresh views, and a ViewSwitcher holds at
        // most two.
        activity.findViewById<TextSwitcher>(R.id.main_play_name).removeAllViews()
        activity.findViewById<TextSwitcher>(R.id.main_play_name).setFactory(
            ThemeTextFactory(
                this
            )
        )
    }
}
