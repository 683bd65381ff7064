/*
 * Builds the equalizer's tab strip for a CommonNavigator: one centred title per preset and a line
 * under the selected one. Each title sends taps to EqualizerTabClickListener with its own index,
 * and sends selection reports to the one shared callback. Both colours come from the app's
 * resources.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintColorTransitionPagerTitleView
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintLinePagerIndicator
import musicplayer.mp3.audioplayer.coolplay.main.setting.EqualizerActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The preset tabs of the equalizer, one per name in EqualizerActivity.presetNames (the first is
 * the user's own levels). A tab applies its preset through [callback] when it is selected, by a
 * tap or by the screen at its start.
 */
class IndicatorAdapter(val activity: EqualizerActivity, val navigator: CommonNavigator) : CommonNavigatorAdapter() {
    /**
     * One instance serves every title, so a request from one tab cancels the still-pending request
     * of another before it can run.
     */
    val callback = IndicatorAdapterAction(this)

    /**
     * Titles are built for index 0 until this count, and each reads presetNames at that index.
     */
    override fun getCount(): Int = activity.presetNames.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return TintColorTransitionPagerTitleView(context).apply {
            normalColor = activity.resources.getColor(R.color.tab_text_color)
            selectedColor = App.getInstance().resolveColor(R.color.carmine_pink)
            text = activity.presetNames[index]
            textSize = 14f
            gravity = Gravity.CENTER
            // The listener carries the tab's index, so a tap knows which preset was chosen.
            setOnClickListener(EqualizerTabClickListener(this@IndicatorAdapter, index))
            // Selection reports go to IndicatorAdapterAction.selected with the new position.
            listener = callback
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return TintLinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            setColors(App.getInstance().resolveColor(R.color.carmine_pink))
            // Both the line height and the offset are 2dp converted to pixels for this screen's
            // density.
            lineHeight = DisplayUtils.dpToPx(2f).toFloat()
            yOffset = DisplayUtils.dpToPx(2f).toFloat()
        }
    }
}
