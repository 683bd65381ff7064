package unnamed

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.media.RingtoneManager
import android.provider.MediaStore
import musicplayer.mp3.audioplayer.coolplay.R

/** Makes a song one of the phone's default sounds. */
object SongEditHelper {

    /**
     * The song at [path] becomes the default sound of RingtoneManager's [type] (1 is
     * TYPE_RINGTONE), through its MediaStore row; a song without one gets a row titled [title].
     * Nothing changes when MediaStore takes no row.
     */
    fun edit(activity: Activity, type: Int, path: String, title: String?) {
        val resolver = activity.contentResolver
        val audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val uri = resolver.query(audio, arrayOf(MediaStore.Audio.Media._ID), MediaStore.Audio.Media.DATA + "=?", arrayOf(path), null)?.use {
            if (it.moveToFirst()) ContentUris.withAppendedId(audio, it.getLong(0)) else null
        } ?: resolver.insert(audio, ContentValues().apply {
            put(MediaStore.Audio.Media.DATA, path)
            put(MediaStore.Audio.Media.TITLE, title)
            put(MediaStore.Audio.Media.IS_RINGTONE, true)
        }) ?: return
        RingtoneManager.setActualDefaultRingtoneUri(activity, type, uri)
        AlbumArtUtil.showToast(R.string.ringtone_set)
    }
}
