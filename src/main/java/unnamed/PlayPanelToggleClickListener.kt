package unnamed

import android.view.View
import android.widget.ImageView

/**
 * 播放暂停点击事件监听类
 */

internal object PlayPanelToggleClickListener
	: View.OnClickListener {
	// States 10 and 12 lead to pause(), any other to play().
	override fun onClick(v: View) {
		val playState = PlayControlManager.playControl?.playState
		if (playState == 10 || playState == 12) {
			PlayControlManager.playControl?.pause()
		} else {
			PlayControlManager.playControl?.play()
		}
		// Re-read after the call so the icon shows the state left by play() or pause().
		val newState = PlayControlManager.playControl?.playState
		(v as? ImageView)?.isSelected = newState == 12 || newState == 10
		Analytics.PlayingEvents.enabledOrNull()
			?.playState()
	}
}
