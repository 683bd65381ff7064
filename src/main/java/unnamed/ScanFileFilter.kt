package unnamed

import java.io.File
import java.io.FileFilter
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.main.setting.ScanActivity
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import org.greenrobot.eventbus.EventBus

/**
 * Scans the storage for songs, one entry at a time: ScanActivity.scanDirectory hands it each entry
 * of the storage's root. A folder is searched through; a file of a supported format that is not
 * stored yet and passes the checked filters (size at least 50 KB, length at least 60 s) is stored
 * as a song and counted in MediaManager.addedCount. Each folder of the root moves the progress on
 * by one ScanProgressEvent, as the scan screen counts the root's folders. It does the work itself,
 * so it accepts no entry.
 */
class ScanFileFilter(
    private val activity: ScanActivity,
    private val sizeFilter: Boolean,
    private val timeFilter: Boolean,
    private val root: Boolean = true
) : FileFilter {

    override fun accept(file: File): Boolean {
        if (file.isDirectory) {
            file.listFiles(ScanFileFilter(activity, sizeFilter, timeFilter, false))
            if (root) EventBus.getDefault().post(ScanProgressEvent())
        } else {
            addSong(file)
        }
        return false
    }

    private fun addSong(file: File) {
        if (file.extension.uppercase() !in MediaManager.instance.supportedFormats) return
        if (sizeFilter && file.length() < 50 * 1024) return
        val path = file.absolutePath
        if (LocalMusicStore.SongInfoDao.findByPath(path) != null) return
        val duration = activity.getDuration(path)
        if (timeFilter && duration < 60 * 1000) return
        // A file found here has no MediaStore id, so its path is its id.
        val unknown = App.getInstance().getString(R.string.unknown_artist)
        val songInfo = SongInfo(path, path, unknown, file.nameWithoutExtension)
        songInfo.size = file.length()
        songInfo.duration = duration.toLong()
        songInfo.album = unknown
        songInfo.genres = unknown
        songInfo.insertTime = System.currentTimeMillis()
        songInfo.sortIndex = LocalMusicStore.SongInfoDao.getMinSortIndex() + 1
        LocalMusicStore.SongInfoDao.saveSong(songInfo)
        MediaManager.instance.addedCount++
    }
}
