/*
 * Passes every PlayControlManager callback the remaining time, which is time minus each received
 * tick; with time 60 and tick 5, callbacks get 55.
 */
package unnamed

import android.util.Log
import io.reactivex.functions.Consumer

class CountdownTickListener(val time: Int) : Consumer<Long> {
        override fun accept(t: Long) {
            Log.i("rest", "$t ${PlayControlManager.instance.callbacks.size}")
            PlayControlManager.instance.callbacks.forEach {
                it(time-t.toInt())
            }
        }
    }
