/*
 * Handles a click on a PlayFragment view by raising its betweenCount by one, then asking the
 * shared play control for the next item.
 */
package unnamed

import android.view.View

/**
 * 计数点击事件监听类
 */
internal class CounterClickListener(private val fragment: PlayFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.advanceBetweenCount(
            fragment.betweenCount + 1
        )
        // When no play control is set, the safe call skips this step and only the count change
        // takes effect.
        PlayControlManager.playControl?.playNext()
    }
}
