/*
 * An RxJava consumer that, for each emitted value, writes the current local time into the lock
 * screen's lock_time view as 24-hour HH:mm. The emitted Long itself is ignored.
 */
package unnamed

import android.widget.TextView
import com.bilibili.magicasakura.widgets.TintTextView
import io.reactivex.functions.Consumer
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.LockActivity
import java.util.Calendar

class LockTimeUpdater(private val activity: LockActivity) : Consumer<Long> {
    override fun accept(aLong: Long?) {
        val cal = Calendar.getInstance()
        val hourOfDay = cal[Calendar.HOUR_OF_DAY]
        val min = cal[Calendar.MINUTE]
        val timeText: TextView = activity.findViewById<TintTextView>(R.id.lock_time)
        // Single digits get a leading zero: 9:05 shows as 09:05, while 14:30 stays 14:30.
        timeText.text = "${if(hourOfDay<10) "0${hourOfDay}"
                                else hourOfDay.toString() }:${if(min<10) "0${min}" else min.toString()}"
    }

}
