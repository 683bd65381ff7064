/*
 * Base activity for screens that lay out a set of tiles and a filter tab bar. initFilterTabs first
 * sizes the tiles, then attaches a CommonNavigator with five filter titles to the indicator;
 * subclasses must call it after a layout containing all these ids is set.
 */
package musicplayer.mp3.audioplayer.coolplay.main.setting

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bilibili.magicasakura.widgets.TintConstraintLayout

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.base.BaseActivity

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import unnamed.ColorFulNavigatorAdapter
import unnamed.DisplayUtils

abstract class ColorFulHelperActivity : BaseActivity() {
    private val itemWidth: Int
    fun applyItemSizes() {
        val itemViews: List<ConstraintLayout> = listOf<ConstraintLayout>(
                findViewById(R.id.color_main), findViewById(R.id.color_like),
                findViewById(R.id.folder_container1), findViewById(R.id.folder_container2),
                findViewById(R.id.folder_container3), findViewById(R.id.folder_container4),
                findViewById<TintConstraintLayout>(R.id.main_play_container)
        )
        for (view in itemViews) {
            val params: ViewGroup.LayoutParams = view.getLayoutParams()
            // Only the height changes, and every listed tile gets the same value.
            params.height = itemWidth
            view.layoutParams = params
        }
    }

    fun initFilterTabs() {
        applyItemSizes()
        val filters: Array<String> = arrayOf("All", "Playlist", "Musician", "Album", "Genre")
        val mTabNavigator = CommonNavigator(this)
        mTabNavigator.setAdapter(ColorFulNavigatorAdapter(this, filters))
        val filterIndicator: MagicIndicator = findViewById(R.id.filter_indicator)
        filterIndicator.setNavigator(mTabNavigator)
        mTabNavigator.setPadding(DisplayUtils.dpToPx(5f), 0, DisplayUtils.dpToPx(15f), 0)
        // Starts with the second tab, Playlist, selected.
        findViewById<MagicIndicator>(R.id.filter_indicator).onPageSelected(1)
    }

    init {
        // One seventh of the screen width minus 20 dp: (1080 - 60) / 7 = 145 px on a 1080 px
        // screen at density 3.
        itemWidth = (DisplayUtils.screenWidth() - DisplayUtils.dpToPx(20f)) / 7
    }
}
