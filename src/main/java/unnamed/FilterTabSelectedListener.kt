/*
 * Reacts to a title tab being selected: logs its title and index, reports one analytics event for
 * that tab, then turns the host's ViewPager to the same page.
 */
package unnamed

import android.util.Log
import androidx.viewpager.widget.ViewPager
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintColorTransitionPagerTitleView

class FilterTabSelectedListener(val fragment: TitleAdapter) : TintColorTransitionPagerTitleView.OnSelectedListener {
    override fun selected(position: Int) {
        Log.i("FilterFragment", "${fragment.host.getTitles()[position]} $position")
        // Only indexes 0 to 4 have an event; any other index still switches the page.
        when (position) {
            0 -> Analytics.HomeEvents.enabledOrNull()?.allLabel()
            1 -> Analytics.HomeEvents.enabledOrNull()?.playlistLabel()
            2 -> Analytics.HomeEvents.enabledOrNull()?.artistLabel()
            3 -> Analytics.HomeEvents.enabledOrNull()?.albumLabel()
            4 -> Analytics.HomeEvents.enabledOrNull()?.genreLabel()
        }

        fragment.host.requireView()
            .findViewById<ViewPager>(R.id.viewpaper_fragment_container)
            .setCurrentItem(position)
    }
}
