/*
 * Feeds the title navigator of MainSheetFragment with one colored text tab per host title and a
 * short line indicator under the selected tab. Tapping a tab and selecting it both move the host's
 * ViewPager to that index, so the page and tab stay in step.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintColorTransitionPagerTitleView
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintLinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TitleAdapter(val host: MainSheetFragment, val navigator: CommonNavigator) : CommonNavigatorAdapter() {
	override fun getCount(): Int = host.getTitles().size

	/**
	 * Each tab switches between the list text color and the primary color and reports selection to
	 * FilterTabSelectedListener.
	 */
	override fun getTitleView(context: Context, index: Int): IPagerTitleView = TintColorTransitionPagerTitleView(context).apply {
		normalColor = host.resources.getColor(R.color.list_content_1_color)
		selectedColor = host.resources.getColor(R.color.color_primary)
		text = host.getTitles()[index]
		textSize = 16f
		gravity = Gravity.CENTER
		setOnClickListener { v: View? ->
			host.requireView()
					.findViewById<ViewPager>(R.id.viewpaper_fragment_container)
					.setCurrentItem(index)
		}
		listener = FilterTabSelectedListener(this@TitleAdapter)
	}

	/**
	 * Before building the indicator, adds 10dp to the right margin of every tab already in the
	 * title container, spacing the tabs apart.
	 */
	override fun getIndicator(context: Context): IPagerIndicator = navigator.titleContainer
			.children
			.forEach {
				(it.layoutParams as LinearLayout.LayoutParams).run {
					setMargins(leftMargin, topMargin, rightMargin + DisplayUtils.dpToPx(10f), bottomMargin)
					it.layoutParams = this
				}
			}
			.run {
				// forEach returns Unit, so run only scopes the indicator construction, and this
				// indicator is what the method returns.
				TintLinePagerIndicator(context).apply {
					mode = LinePagerIndicator.MODE_WRAP_CONTENT
					setColors(App.instance.resolveColor(R.color.color_primary))
					lineWidth = DisplayUtils.dpToPx(10f).toFloat()
					lineHeight = DisplayUtils.dpToPx(2f).toFloat()
					yOffset = DisplayUtils.dpToPx(5f).toFloat()
				}
			}

}
