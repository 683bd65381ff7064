package unnamed

import android.view.View

/**
 * 计数点击事件监听类
 */
internal class CounterClickListener(private val fragment: PlayFragment) : View.OnClickListener {
    /**
     * Raises the between count by one, then skips to the next track.
     */
    override fun onClick(v: View) {
        PlayFragment.advanceBetweenCountFor(
            fragment, PlayFragment.getBetweenCount(
                fragment
            ) + 1
        )
        PlayControlManager.playControl?.next()
    }
}
