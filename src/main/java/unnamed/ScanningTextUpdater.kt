/*
 * Animates the splash scanning label on each timer tick by cycling its trailing dots. Tick 0 shows
 * one dot, tick 1 two and tick 2 three, and the pattern repeats every three ticks.
 */
package unnamed

import android.util.Log
import android.widget.TextView
import io.reactivex.functions.Consumer
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.SplashActivity

class ScanningTextUpdater(private val activity: SplashActivity) : Consumer<Long> {

    override fun accept(tick: Long) {
        Log.i("initDataAndStartService", "" + tick)
        val i = (tick % 3).toInt()
        val scaningTxt = activity.findViewById<TextView>(R.id.scaning)
        val scaning = activity.getString(R.string.setting_set_scaning)
        val last = when (i) {
            0 -> "."
            1 -> ".."
            else -> "..."
        }
        // Every "..." in the localized string is replaced, so a translation without "..." shows no
        // change.
        scaningTxt.text = scaning.replace("...", last)

    }
}
