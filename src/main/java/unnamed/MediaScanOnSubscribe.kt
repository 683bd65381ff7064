/*
 * Runs a full media scan as an RxJava source. It resets the added counter, loads songs from
 * MediaStore, scans external storage using the two filter checkbox states and refreshes the song
 * list. It then emits the number of songs added once and completes.
 */
package unnamed

import android.os.Environment
import android.util.Log
import com.bilibili.magicasakura.widgets.TintCheckBox
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.view.CircleProgress

class MediaScanOnSubscribe(private val scanner: ScanClickListener) : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        MediaManager.instance.addedCount = 0
        MediaManager.instance.loadSongsFromMediaStore()
        // Only the top-level folders of external storage are counted here, while the scan starts
        // from the same root.
        scanner.activity.totalFiles =
            Environment.getExternalStorageDirectory().listFiles(DirectoryFilter)?.size ?: 0 // null: storage unreadable
        val progress = scanner.activity.findViewById<CircleProgress>(R.id.circle_progress)
        Log.i("txt", progress.maxValue.toString())
        scanner.activity.scanDirectory(
            Environment.getExternalStorageDirectory(),
            scanner.activity.findViewById<TintCheckBox>(R.id.time_filter).isChecked,
            scanner.activity.findViewById<TintCheckBox>(R.id.length_filter).isChecked
        )
        MediaManager.instance.refreshSongs(true)
        val addCount = MediaManager.instance.addedCount
        Log.i("扫描完成", addCount.toString())
        // An exception thrown earlier skips these calls, and RxJava then delivers it as onError.
        emitter.onNext(addCount)
        emitter.onComplete()
    }
}
