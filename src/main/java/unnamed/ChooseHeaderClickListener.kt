/*
 * Redirects a click to the activity's header choose view by calling its performClick, so that
 * view's own click handling runs. The view is looked up again on every click.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintTextView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.EditManyActivity

internal class ChooseHeaderClickListener(private val activity: EditManyActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.findViewById<TintTextView>(R.id.header_choose).performClick()
    }
}
