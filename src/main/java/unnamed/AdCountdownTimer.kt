/*
 * Wraps a CountDownTimer that logs the remaining milliseconds on each tick and, when time runs
 * out, runs the callback and then logs a timeout message.
 */
package unnamed

import android.os.CountDownTimer
import com.elrirel.ad.sea.R

class AdCountdownTimer(
    private val owner: AdManager,
    private val callback: () -> Unit,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {


    override fun onFinish() {
        // The callback runs before the timeout log, so that line appears only after the callback
        // returns.
        callback()
        LogUtil.log(this, "倒计时: ${AppContext.context.getString(R.string.timeout)}")
    }

    override fun onTick(millisUntilFinished: Long) {
        LogUtil.log(this, "倒计时: $millisUntilFinished")
    }


}
