/*
 * On click, builds an environment picker dialog for the equalizer activity. It shows the dialog
 * with the envir text view and the activity's environment list. The choice goes to a callback that
 * is given this listener.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintTextView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.setting.EqualizerActivity

class EnvironmentClickListener internal constructor(val activity: EqualizerActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val envirDialog = EnvironmentPickerDialog(activity)
        val envirTxt = activity.findViewById<TintTextView>(R.id.envir)
        envirDialog.show(envirTxt, activity.envirList, EnvironmentSelectedCallback(this))
    }
}
