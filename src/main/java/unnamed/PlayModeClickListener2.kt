package unnamed

import android.view.View
import android.widget.ImageView

/**
 * 播放模式点击事件监听类
 */

internal object PlayModeClickListener2
	: View.OnClickListener {
	// Modes 10 and 12 lead to play(), any other to pause().
	override fun onClick(v: View) {
		val playControl = PlayControlManager.playControl
		val playMode = playControl?.playMode
		if (playMode == 10 || playMode == 12) {
			PlayControlManager.playControl?.play()
		} else {
			PlayControlManager.playControl?.pause()
		}
		// Re-read after the call so the icon shows the mode left by play() or pause().
		val playMode2 = PlayControlManager.playControl?.playMode
		(v as? ImageView)?.isSelected = playMode2 == 12 || playMode2 == 10
		Analytics.PlayingEvents.enabledOrNull()
			?.playState()
	}
}
