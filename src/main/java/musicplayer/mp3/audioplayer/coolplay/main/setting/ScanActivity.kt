/*
 * Runs the music scan screen. initData hands the back, filter, import and scan buttons to listener
 * classes. The activity listens on the default EventBus for ScanProgressEvent posts and advances a
 * circular progress view with each one. scanDirectory passes a directory's entries through
 * ScanFileFilter, and getDuration reads a media file's length.
 */
package musicplayer.mp3.audioplayer.coolplay.main.setting

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.Log
import java.io.File
import kotlinx.android.synthetic.main.activity_scan.*
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.LengthFilterClickListener
import unnamed.ScanClickListener
import unnamed.ScanCloseClickListener
import unnamed.ScanConfirmClickListener
import unnamed.ScanFileFilter
import unnamed.ScanProgressEvent
import org.greenrobot.eventbus.Subscribe
import unnamed.TimeFilterClickListener

class ScanActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_scan
    }

    override fun initViews() {
    }

    override fun afterInit() {
        super.afterInit()
        // Registered here and unregistered in onDestroy, so events reach receiveEvent only during
        // the activity's lifetime.
        EventBus.getDefault().register(this)
    }

    override fun initListeners() {
        header_title.text = getString(R.string.music_scan)
    }

    override fun initData() {
        header_back.setOnClickListener (ScanCloseClickListener(this))

        time_filter_txt.setOnClickListener (TimeFilterClickListener(this))

        length_filter_txt.setOnClickListener (LengthFilterClickListener(this))

        import_scan.setOnClickListener(ScanConfirmClickListener(this))

        start_scan.setOnClickListener(ScanClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Each event adds one to progress. Because progress is a float, progress/totalFiles keeps its
     * fraction: 3/12*100 gives 25 rather than 0.
     */
    var progress = 0f
    var totalFiles=1
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(scanProgress: ScanProgressEvent) {
        if (!isDestroyed)
        {
            progress++
            Log.i("receiveEvent",progress.toString()+" "+totalFiles)
            circle_progress?.setValue((progress/totalFiles*100))
        }
    }



    /**
     * The array that listFiles returns is not kept, so any effect comes from ScanFileFilter as it
     * tests each entry.
     */
    fun scanDirectory(rootPath: File, recursive: Boolean, matchAll: Boolean) {
        rootPath.listFiles(ScanFileFilter(this,matchAll,recursive))
    }

    /**
     * Returns the duration in milliseconds. It returns 0 when the metadata is missing or when
     * reading or parsing throws, and the retriever is released on every path.
     */
    fun getDuration(path:String):Int{
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if (!TextUtils.isEmpty(time)) {
                return Integer.valueOf(time)
            }
        } catch (err: Exception) {
            err.printStackTrace()
        } finally {
            retriever.release()
        }
        return 0
    }
}
