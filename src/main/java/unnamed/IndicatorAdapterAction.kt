package unnamed

import musicplayer.mp3.audioplayer.coolplay.colorful.view.TintColorTransitionPagerTitleView

/**
 * What a preset tab of [adapter] does once selected: its preset is applied on a later main-thread
 * message (EqualizerRunnable). The navigator reports each newly selected tab through [selected];
 * a tap asks again through [onTabSelected], so the tab already selected applies anew. Requests
 * that meet before the message runs apply once.
 */
class IndicatorAdapterAction(val adapter: IndicatorAdapter) : TintColorTransitionPagerTitleView.OnSelectedListener {
    private var position = 0
    private var pending: EqualizerRunnable? = null

    override fun selected(position: Int) {
        this.position = position
        onTabSelected()
    }

    fun onTabSelected() {
        pending?.let { adapter.navigator.removeCallbacks(it) }
        pending = EqualizerRunnable(this, position).also { adapter.navigator.post(it) }
    }
}
