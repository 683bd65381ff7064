/*
 * Opens SongInfoActivity for the PlayFragment's current song, loading the song first if it is
 * unset. The song's data path is passed under the PARAMETER extra. With no song, nothing opens.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import musicplayer.mp3.audioplayer.coolplay.main.SongInfoActivity

/**
 * 歌曲信息点击事件监听类
 */
internal class SongInfoClickListener(private val fragment: PlayFragment)
    : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.currentSong == null) {
            fragment.loadCurrentSong()
        }
        val song = fragment.currentSong
        if (song != null) {
            // activity!! throws NullPointerException if the fragment has no host activity.
            val activity: Activity = fragment.activity!!
            val url = song.data
            val intent = Intent(activity, SongInfoActivity::class.java)
            intent.putExtra("PARAMETER", url)
            activity.startActivity(intent)
        }
    }

}
