/*
 * Shares the PlayFragment's current song file through a system chooser, logging a share event
 * first. The song is loaded if unset; with none, the click ends without a message. Any exception
 * while building the file uri or starting the chooser shows a Failed toast instead.
 */
package unnamed

import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import java.io.File

/**
 * 分享屏点击事件监听类
 */
internal class ToolbarShareClickListener(private val fragment: PlayFragment)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.PlayingEvents.enabledOrNull()?.share()
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "audio/x-mpeg"
        try {
            if (fragment.currentSong == null) {
                fragment.loadCurrentSong()
            }
            // The elvis return leaves before the chooser, and shows no toast, when no song could
            // be loaded.
            val song: SongInfo = fragment.currentSong ?: return
            val activity = fragment.activity!!
            val uri = getFileUri(activity, File(song.data))
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
            fragment.startActivity(Intent.createChooser(sendIntent, "分享"))
        }catch (e:Exception){
            AlbumArtUtil.showToast(null,"Failed")
        }
    }

}
