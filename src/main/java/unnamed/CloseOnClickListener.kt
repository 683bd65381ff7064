/*
 * Click handler that closes the given EditInfoActivity on any click.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.EditInfoActivity

class CloseOnClickListener(private val activity: EditInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
