/*
 * On a tab click, moves the equalizer indicator to that position and only then notifies the
 * adapter's callback, in that order.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.R
import net.lucode.hackware.magicindicator.MagicIndicator

class EqualizerTabClickListener(
    private val adapter: IndicatorAdapter,
    private val position: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val indicator = adapter.activity.findViewById<MagicIndicator>(R.id.equalizer_indicator)
        indicator.onPageSelected(position)
        adapter.callback.onTabSelected()
    }
}
