/*
 * On click, opens the multi-edit screen with the fragment's folder in the folder extra. It then
 * logs a batch-operations event when that analytics group is enabled. The activity and folder must
 * both be non-null.
 */
package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.EditManyActivity

class FolderEditListener internal constructor(private val fragment: SongListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent()
        intent.setClass(fragment.activity!!, EditManyActivity::class.java)
        intent.putExtra("folder", fragment.folder!!)
        fragment.startActivity(intent)
        Analytics.PlayAllEvents.enabledOrNull()?.batchOperations()
    }
}
