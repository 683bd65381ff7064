package musicplayer.mp3.audioplayer.coolplay.colorful.view

import android.content.Context

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The line under the selected tab of the MagicIndicator tab strips.
 */
class TintLinePagerIndicator(context: Context) : LinePagerIndicator(context)
