/*
 * Back button handler that finishes the EditManyActivity it holds.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.EditManyActivity

class EditManyBackClickListener(private val activity: EditManyActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.finish()
    }
}
