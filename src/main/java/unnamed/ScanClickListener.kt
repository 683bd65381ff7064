/*
 * Starts a media scan from ScanActivity when the button is clicked, but only when no scan is under
 * way. It resets the circular progress view and runs MediaScanOnSubscribe on the io scheduler.
 * Results are delivered to ScanResultObserver on the main thread, and the subscription is bound to
 * the activity lifecycle.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.setting.ScanActivity
import musicplayer.mp3.audioplayer.coolplay.view.CircleProgress

class ScanClickListener(val activity: ScanActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A scan starts only once progress has reached totalFiles, or when totalFiles is 1. For
        // example, progress 3 with 10 files ignores the click.
        if (activity.progress >= activity.totalFiles || activity.totalFiles == 1) {
            activity.findViewById<CircleProgress>(R.id.circle_progress).reset()
            activity.findViewById<CircleProgress>(R.id.circle_progress).setValue(0f)
            activity.progress = 0f
            Observable.create(MediaScanOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 在 ON_DESTROY 时自动取消订阅
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            activity,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(
                    ScanResultObserver(
                        this
                    )
                )
        }
    }
}
