/*
 * Detail screen for one song, found by the file path in the "PARAMETER" extra. initViews finishes
 * when that path is null or empty, and otherwise loads the record. initListeners then fills seven
 * fields through setTextOrDefault, so a missing record shows the placeholder in every field.
 */
package musicplayer.mp3.audioplayer.coolplay.main

import android.widget.TextView
import com.bilibili.magicasakura.widgets.TintImageView
import com.bilibili.magicasakura.widgets.TintTextView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.base.BaseActivity
import musicplayer.mp3.audioplayer.coolplay.modle.SongInfo
import unnamed.LocalMusicStore
import unnamed.PlayControlManager
import unnamed.SongInfoCloseListener

class SongInfoActivity : BaseActivity() {

    var songInfo: SongInfo? = null

    /**
     * Null or empty text shows "No Message" in the minor color, and any other text shows in white.
     * Either way the view ends in one of these two states.
     */
    fun setTextOrDefault(textView: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            textView.text = "No Message"
            textView.setTextColor(
                App.instance.resolveColor(
                    R.color.minor
                )
            )
        } else {
            textView.text = text
            textView.setTextColor(
                App.instance.resolveColor(
                    R.color.white
                )
            )
            
        }

    }

    override fun initViews() {
        val param = intent?.extras?.getString("PARAMETER")
        if (param.isNullOrEmpty()) {
            finish()
            return
        }

        // findByPath may return null, which leaves songInfo null.
        songInfo = LocalMusicStore.SongInfoDao.findByPath(param)
    }

    override fun initData() {
        findViewById<TintImageView>(R.id.header_back).setOnClickListener(
            SongInfoCloseListener(this))

    }

    override fun initListeners() {
        findViewById<TintTextView>(R.id.header_title).text = getString(R.string.song_info)

        setTextOrDefault(
            this.findViewById<TintTextView>(R.id.song_name_txt),
            songInfo?.title
        )
        setTextOrDefault(
            this.findViewById<TintTextView>(R.id.song_singer_txt),
            songInfo?.artist
        )
        setTextOrDefault(
            this.findViewById<TintTextView>(R.id.song_album_txt),
            songInfo?.album
        )
        setTextOrDefault(
            this.findViewById<TintTextView>(R.id.song_genres_txt),
            songInfo?.genres
        )
        setTextOrDefault(
            this.findViewById<TintTextView>(R.id.song_time_txt),
            songInfo?.let { PlayControlManager.instance.formatDuration(
                it.duration.toInt()
            ) }
        )

        setTextOrDefault(
            this.findViewById<TintTextView>(R.id.song_size_txt),
            songInfo?.let { "${String.format("%.2f", (it.size
                ).toDouble() / 1024.0 / 1024.0)}MB" }
        )
        setTextOrDefault(
            this.findViewById<TintTextView>(R.id.song_path_txt),
            songInfo?.data
        )
        

    }

    override fun getLayoutId(): Int = R.layout.activity_song_info
}
