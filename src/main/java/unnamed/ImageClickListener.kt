package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.EditInfoActivity

/**
 * A tap on EditInfoActivity's image (or the arrow beside it) picks a new one from the gallery; the
 * crop that follows comes back through the activity's onActivityResult.
 */
class ImageClickListener(private val activity: EditInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.choosePicHelper.openGallery()
    }
}
