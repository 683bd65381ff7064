package unnamed

import android.view.View
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.main.setting.ScanActivity
import musicplayer.mp3.audioplayer.coolplay.view.CircleProgress

class ScanClickListener(val activity: ScanActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.progress >= activity.totalFiles || activity.totalFiles == 1) {
            activity.findViewById<CircleProgress>(R.id.circle_progress).b()
            activity.findViewById<CircleProgress>(R.id.circle_progress).setValue(0f)
            activity.setProgress(0f)
            IC.a(MediaScanOnSubscribe(this))
                .b(JE.b())
                .a(TC.a())
                // 在 ON_DESTROY 时自动取消订阅
                .a(
                    xz.a(
                        Rz.a(
                            activity,
                            lh.a.ON_DESTROY
                        )
                    )
                )
                .a(
                    ScanResultObserver(
                        this
                    )
                )
        }
    }
}
