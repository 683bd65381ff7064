package unnamed

import android.view.View
import android.widget.ImageView

/**
 * 播放模式点击事件监听类
 */

internal object PlayModeClickListener2
	: View.OnClickListener {
	// States 10 and 12 lead to pause(), any other to play().
	override fun onClick(v: View) {
		val playControl = PlayControlManager.playControl
		val playMode = playControl?.playState
		if (playMode == 10 || playMode == 12) {
			PlayControlManager.playControl?.pause()
		} else {
			PlayControlManager.playControl?.play()
		}
		// Re-read after the call so the icon shows the state left by play() or pause().
		val playMode2 = PlayControlManager.playControl?.playState
		(v as? ImageView)?.isSelected = playMode2 == 12 || playMode2 == 10
		Analytics.PlayingEvents.enabledOrNull()
			?.playState()
	}
}
