package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintCheckBox
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.EditManyActivity

class SelectAllClickListener(private val activity: EditManyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.BatchEvents.enabledOrNull()?.selectAll()
        val checkBox = activity.findViewById<TintCheckBox>(R.id.header_choose_check)
        // Works as a toggle: if every row is already selected it clears the selection, otherwise
        // it selects all. With no rows both sizes are 0, so the clear branch runs.
        if (activity.adapter.selectedItems.size == activity.adapter.data.size) {
            activity.adapter.selectedItems.clear()
            checkBox.isChecked = false
        } else {
            // The selection is cleared before addAll so rows selected earlier are not added twice.
            activity.adapter.selectedItems.clear()
            activity.adapter.selectedItems.addAll(activity.adapter.data)
            checkBox.isChecked = true
        }
        // Batch action views are enabled only while something is selected.
        EditManyActivity.setViewsEnabled(activity, !activity.adapter.selectedItems.isEmpty())
        activity.adapter.notifyDataSetChanged()
    }

}
