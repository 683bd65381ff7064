/*
 * On click, asks the activity for confirmation and passes a DeleteSongsCallback that holds this
 * listener.
 */
package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.EditManyActivity

class EditManyDeleteClickListener(val activity: EditManyActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.showConfirmDialog(DeleteSongsCallback(this))
    }
}
