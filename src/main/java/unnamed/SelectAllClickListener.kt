/*
 * Toggles selection of every row in EditManyActivity. If all rows are selected, everything is
 * cleared; otherwise all rows are selected. The header checkbox follows the result, the activity's
 * views are enabled only while something is selected, and the list is redrawn.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintCheckBox
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.EditManyActivity

class SelectAllClickListener(private val activity: EditManyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.BatchEvents.enabledOrNull()?.selectAll()
        val checkBox = activity.findViewById<TintCheckBox>(R.id.header_choose_check)
        // Only the sizes are compared. For an empty list, 0 equals 0, so this branch runs and the
        // box stays unchecked.
        if (activity.editManyAdapter.selectedSongs.size == activity.editManyAdapter.data.size) {
            activity.editManyAdapter.selectedSongs.clear()
            checkBox.isChecked = false
        } else {
            // Clearing before addAll keeps already-selected songs from being added twice.
            activity.editManyAdapter.selectedSongs.clear()
            activity.editManyAdapter.selectedSongs.addAll(activity.editManyAdapter.data)
            checkBox.isChecked = true
        }
        activity.setViewsEnabled(!activity.editManyAdapter.selectedSongs.isEmpty())
        activity.editManyAdapter.notifyDataSetChanged()
    }

}
