package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.R
import net.lucode.hackware.magicindicator.MagicIndicator

class EqualizerTabClickListener(
    private val outer: IndicatorAdapter,
    private val position: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val indicator = outer.activity.findViewById<MagicIndicator>(R.id.equalizer_indicator)
        // Updates the indicator for this position before the tab callback runs.
        indicator.onPageSelected(position)
        outer.callback.onTabSelected()
    }
}
