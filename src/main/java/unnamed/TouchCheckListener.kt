package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.setting.MoreSettingActivity

/** The touch-feedback switch: forwards the click to its row, so both run the same handling. */
class TouchCheckListener(private val activity: MoreSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<ConstraintLayout>(R.id.setting_fragment_touch_ly).performClick()
    }
}
