package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.EditManyActivity

class EditManyAddClickListener(private val activity: EditManyActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        // Opens the song selection dialog with the selected songs.
        activity.showSongSelectDialog(activity.editManyAdapter.selectedSongs)
    }
}
