/*
 * Closes the PlayFragment's panel on click by calling closePanel.
 */
package unnamed

import android.view.View

/**
 * fragment 控制按钮监听类
 */

internal class PlayPanelBackListener(private val fragment: PlayFragment)
    : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.closePanel()
    }

}
