/*
 * Handles an ad load failure for one platform and slot index. It logs the error code and stops if
 * the manager reports the pair's key as timed out. Otherwise it cancels the timer and calls the
 * function again with the next index.
 */
package unnamed

import android.os.CountDownTimer

// 一次重试
class RetryCallback(
    private val manager: AdManager,
    private val platform: AdPlatform,
    private val index: Int,
    private val pair: Pair<*, String>,
    private val timer: CountDownTimer,
    private val function: QuadFunction<Int, String?, Int, AdEventListener, Unit>,
    private val errorLimit: Int,
    private val key: String,
    private val listener: AdEventListener

) : OneArgAction<String?, Unit> {

    override fun apply(errorCode: String?) {
        LogUtil.warn(manager, "${platform.code}: index:$index, errorCode:$errorCode")
        // 加载失败后
        if (manager.isTimeout(pair.second)) {
            LogUtil.error(manager, "${pair.second} 之前已经过时了")
            return
        }
        timer.cancel()
        // For example, a failure at index 0 requests index 1 with the same key and listener.
        // errorLimit is only forwarded, not checked here.
        function.apply(errorLimit, key, index + 1, listener)
    }
}
