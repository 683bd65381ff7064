/*
 * Closes the time chooser activity on any click.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.setting.ChooseTimeActivity

class FinishClickListener(private val activity: ChooseTimeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
