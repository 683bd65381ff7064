package unnamed

import android.app.Activity
import android.view.View

/** The list of reverb names, shown under the reverb text; the picked index goes to the callback. */
class EnvironmentPickerDialog(private val activity: Activity) {
    fun show(anchor: View, list: List<String>, callback: (Int) -> Unit) {
        TimeChoosePop(activity, list, callback).showAsDropDown(anchor)
    }
}
