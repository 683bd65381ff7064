/*
 * Hosts a FolderFragment, with title and play-all shown, for the Folder in the "folder" extra. The
 * activity finishes at once when that extra is missing or is not a Folder.
 */
package musicplayer.mp3.audioplayer.coolplay.main

import android.os.Bundle
import android.widget.FrameLayout
import me.yokeyword.fragmentation.SupportActivity
import musicplayer.mp3.audioplayer.coolplay.R
import unnamed.Folder
import unnamed.FolderFragment
import com.gyf.immersionbar.ImmersionBar
import unnamed.ThemeSettings

class SongListActivity : SupportActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_song_list)

        initFragment()
    }

    fun initFragment() {
        // as? yields null rather than throwing for a wrong type, so both a missing and a mistyped
        // extra reach finish().
        val param = intent.getSerializableExtra("folder") as? Folder
        if (param == null) {
            finish()
            return
        }

        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(ThemeSettings.isDefaultTheme())
            // titleBar pads the container so its content sits below the transparent status bar.
            titleBar(this@SongListActivity.findViewById<FrameLayout>(R.id.songlist_container))
        }.init()

        // Skipped when a restored FolderFragment already exists, so a recreation does not add a
        // duplicate.
        if (this.findFragment(FolderFragment::class.java) == null) {
            loadRootFragment(
                R.id.songlist_container, FolderFragment.newInstance(
                    param,
                    showTitle = true,
                    showPlayAll = true

                )
            )


        }

    }


}
