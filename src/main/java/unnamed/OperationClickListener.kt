/*
 * Handles taps on a SongListFragment's song operation menu and picks the action by the tapped
 * OperationItem's title. Most branches act on the fragment's current song: adding it to the play
 * queue, deleting it after confirmation, favoriting it, adding it to a sheet, setting it as a
 * ringtone, sharing, renaming, showing details, or playing its folder from it. Many branches first
 * report an options event, when OptionsEvents.enabledOrNull gives one.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.main.SongInfoActivity
import musicplayer.mp3.audioplayer.coolplay.main.main.Main1Activity
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics.OptionsEvents
import java.io.File

class OperationClickListener(val fragment: SongListFragment): BaseQuickAdapter.OnItemChildClickListener{

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
            // The item at position must be an OperationItem or the cast throws. Later branches also
            // require a current song because of the !! calls.
            val operation = adapter.data[position] as OperationItem
            Log.i("mxm 音乐操作", operation.title)
            // Titles are compared with localized strings in order, so the first match wins and an
            // unmatched title does nothing.
            when (operation.title) {
                fragment.getString(R.string.song_operation_add_to_playlist) -> {
                    val event = OptionsEvents.enabledOrNull()
                    if (event != null) {
                        event.next()
                    }
                    // Only the current song is added, wrapped in a one-item list.
                    PlayControlManager.addListToPlay(
                        listOf(
                            fragment.currentSong!!
                        )
                    )
                    AlbumArtUtil.showToast(R.string.addlist_success)
                }
                fragment.getString(R.string.song_operation_delete) -> {
                    // Nothing is deleted here. The work is left to DeleteSongAction, which the
                    // confirm dialog is given together with this listener.
                    fragment.showConfirmDialog(DeleteSongAction(this))
                }
                // Both favorite titles run the same setFavorite call on the song's path. Only the
                // toast text depends on which title was tapped.
                fragment.getString(R.string.song_operation_remove_from_favorite), fragment.getString(R.string.song_operation_add_to_favorite) -> {
                    val event = OptionsEvents.enabledOrNull()
                    if (event != null) {
                        event.favorite()
                    }
                    LocalMusicStore.SongInfoDao
                        .setFavorite(fragment.currentSong!!.data)

                    // The play view is refreshed only when the host activity is a Main1Activity.
                    if (fragment.activity is Main1Activity) {
                        (fragment.getActivity() as Main1Activity).updatePlayView()
                    }
                    AlbumArtUtil.showToast(if (operation.title == fragment.getString(R.string.song_operation_add_to_favorite))
                        R.string.collect_success
                    else
                        R.string.uncollect_success)

                    // The menu is rebuilt from whether a favorite record now exists for the path,
                    // and a RefreshSheetEvent is then posted on the default EventBus.
                    fragment.buildMenuItems(LocalMusicStore.SongInfoDao.findFavoriteByPath(fragment.currentSong!!.data) != null)
                    EventBus.getDefault().post(RefreshSheetEvent())
                }
                fragment.getString(R.string.song_operation_add_to_my_sheet) -> {
                    val event = OptionsEvents.enabledOrNull()
                    if (event != null) {
                        event.addTo()
                    }
                    PopupFactory.createAddToSheetPopup(
                        fragment.activity!!, listOf(
                            fragment.currentSong!!
                        )
                    ).show()
                }
                fragment.getString(R.string.setring) -> {
                    // From API 23, writing system settings needs a separate grant. Without it, the
                    // system settings screen for this package opens and no edit happens, so the
                    // user must tap again after granting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.System.canWrite(fragment.context)) {
                            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                            intent.data = Uri.parse("package:" + App.getInstance().packageName)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            fragment.startActivity(intent)
                        } else {
                            // SongEditHelper.edit gets mode 1 with the song's path and title.
                            SongEditHelper.edit(fragment.activity!!, 1, fragment.currentSong!!.data,
                                fragment.currentSong!!.title)
                        }
                    } else {
                        var event = OptionsEvents.enabledOrNull()
                        if (event != null) {
                            event.ring()
                        }
                        SongEditHelper.edit(fragment.activity!!, 1, fragment.currentSong!!.data,
                            fragment.currentSong!!.title)
                    }
                }
                fragment.getString(R.string.share) -> {
                    val event = OptionsEvents.enabledOrNull()
                    if (event != null) {
                        event.share()
                    }
                    // The file is sent as audio/x-mpeg through a chooser, with its Uri built by
                    // getFileUri.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("audio/x-mpeg")
                    val activity = fragment.activity!!
                    val file = File(fragment.currentSong!!.data)
                    intent.putExtra(Intent.EXTRA_STREAM, getFileUri(activity, file))
                    fragment.startActivity(Intent.createChooser(intent, "分享"))
                }
                fragment.getString(R.string.edit) -> {
                    var event = OptionsEvents.enabledOrNull()
                    if (event != null) {
                        event.edit()
                    }
                    val editInfo = EditInfoPopup(fragment.activity!!)

                    // The popup starts from the current title, and RenameSongAction is given this
                    // listener.
                    editInfo.showWithTitle(fragment.currentSong!!.title, null,
                        RenameSongAction(this))
                }
                fragment.getString(R.string.detail_title) -> {
                    val activity: Activity = fragment.activity!!
                    val data = fragment.currentSong!!.data
                    val intent = Intent(activity, SongInfoActivity::class.java)
                    // SongInfoActivity gets the song's path under the PARAMETER extra.
                    intent.putExtra("PARAMETER", data)
                    activity.startActivity(intent)
                }
                fragment.getString(R.string.play_rightnow) -> {
                    // Loads the fragment's folder with -1 as the second argument, then queues
                    // those songs starting at the current song's path. A null or empty result
                    // plays nothing.
                    val songs = SongListFragment.loadSongs(fragment.folder!!, -1)
                    if (songs != null && !songs.isEmpty()) {
                        PlayControlManager.addListToPlay(
                            songs,
                            cusToPath = fragment.currentSong!!.data
                        )
                    }
                }
            }
        }
    }
