/*
 * Click handler that ends the given activity whenever its view is clicked.
 */
package unnamed

import android.view.View

import musicplayer.mp3.audioplayer.coolplay.main.setting.ColorfulActivity

/**
 * activity关闭
 */
class ColorfulBackClickListener(private val activity: ColorfulActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
