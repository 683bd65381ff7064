package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bilibili.magicasakura.widgets.Tintable

/**
 * Re-tints a screen after a theme change, as MagicaSakura's refreshUI does: every Tintable view in
 * the activity's window applies its tint again, and lists bind their rows again so that the rows
 * take the new colours.
 */
object ThemeUtils {
    fun applyTint(activity: Activity) {
        refreshView(activity.window.decorView)
    }

    private fun refreshView(view: View) {
        if (view is Tintable) view.tint()
        if (view is RecyclerView) view.adapter?.notifyDataSetChanged()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) refreshView(view.getChildAt(i))
        }
    }
}
