package unnamed

import android.util.Log
import android.view.View
import android.widget.TextView
import io.reactivex.functions.Consumer
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.SplashActivity

class ScanningTextUpdater(private val activity: SplashActivity) : Consumer<Long> {

    override fun accept(aLong: Long) {
        Log.i("initDataAndStartService", "" + aLong)
        // Cycles one, two and three dots per tick; for example 4 % 3 = 1 gives two dots.
        val i = (aLong % 3).toInt()
        val scaningTxt = activity.findViewById<View>(R.id.scaning) as TextView
        val scaning = activity.getString(R.string.setting_set_scaning)
        val last: String
        last = when (i) {
            0 -> "."
            1 -> ".."
            else -> "..."
        }
        // If the string holds no "..." the text stays unchanged.
        scaningTxt.text = scaning.replace("...", last)

    }
}
