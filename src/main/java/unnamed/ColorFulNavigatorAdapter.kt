/*
 * Supplies a MagicIndicator common navigator with one tab per title string and a line indicator
 * beneath the tabs. Each tab's text shifts between the tab text color and carmine pink, and the
 * indicator line is drawn in carmine pink.
 */
package unnamed

import android.content.Context
import android.view.Gravity

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintColorTransitionPagerTitleView
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintLinePagerIndicator
import musicplayer.mp3.audioplayer.coolplay.main.setting.ColorFulHelperActivity

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ColorFulNavigatorAdapter(
    private val activity: ColorFulHelperActivity,
    private val titles: Array<String>
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return TintColorTransitionPagerTitleView(context).apply {
            // Tab colors are read from the activity's resources, but the indicator color comes
            // from App.instance.resolveColor.
            normalColor = activity.resources.getColor(R.color.tab_text_color)
            selectedColor = activity.resources.getColor(R.color.carmine_pink)
            // index must be valid for titles, because getCount reports titles.size; an empty array
            // gives no tabs.
            text = titles[index]
            textSize = 12f
            gravity = Gravity.CENTER
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return TintLinePagerIndicator(context).apply {
            setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
            setColors(App.instance.resolveColor(R.color.carmine_pink))
            // A line thickness of 3 dp and a vertical offset of 1 dp are converted to pixels and
            // then to Float, the type the indicator takes.
            lineWidth = DisplayUtils.dpToPx(3f).toFloat()
            yOffset = DisplayUtils.dpToPx(1f).toFloat()
        }
    }
}
