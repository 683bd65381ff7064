/*
 * Handles child clicks in FilterFragment's folder list. Every branch except the header add button
 * reads the row as a Folder and stores it as the fragment's current folder. Tapping the cover
 * queues the folder's songs for playback, the more button opens the operation popup, and the row
 * container opens a FolderFragment through the parent fragment. The header add button opens an
 * EditInfoPopup with three actions that keep a reference to this listener.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import me.yokeyword.fragmentation.SupportFragment
import musicplayer.mp3.audioplayer.coolplay.R
import org.greenrobot.eventbus.EventBus

class FolderItemClickListener(val fragment: FilterFragment)
    : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.filter_item_img -> {
                val folder = adapter.data[position] as Folder
                fragment.currentFolder = folder
                val songs = SongListFragment.loadSongs(folder)
                // A null or empty song list queues nothing. Otherwise, playback starts at the
                // first song's data path.
                if (!songs.isNullOrEmpty()) {
                    PlayControlManager.addListToPlay(songs, false, songs[0].data)
                }

            }
            R.id.filter_folder_more -> {
                val folder = adapter.data[position] as Folder
                fragment.currentFolder = folder
                // The popup is built for this folder before the view lookups; bindHeader shows it.
                FilterFragment.initOperationPopOf(fragment)
                // If the row's cover or title view is not found, the popup is not shown.
                val coverView =
                    (fragment.filterAdapter.getViewByPosition(position, R.id.filter_item_img) as? ImageView) ?: return
                val itemTextView =
                    (fragment.filterAdapter.getViewByPosition(position, R.id.title) as? TextView) ?: return
                fragment.operationPop.bindHeader(
                    coverView.drawable,
                    fragment.currentFolder!!.name,
                    itemTextView.text.toString()
                )
            }
            R.id.filter_folder_container -> {
                val folder = adapter.data[position] as Folder
                fragment.currentFolder = folder
                val folderFragment = FolderFragment.newInstance(folder, true, true)
                // dataType 776 logs a recent-folder event and 777 logs a favorite-folder event.
                // Any other value logs nothing.
                when (folder.dataType) {
                    776 -> Analytics.HomeEvents.enabledOrNull()?.recentFolder()
                    777 -> Analytics.HomeEvents.enabledOrNull()?.favoriteFolder()
                }
                // The drawer is disabled before the folder page is pushed. The cast requires the
                // parent fragment to be a SupportFragment.
                EventBus.getDefault().post(DrawerEnableEvent(false))
                (fragment.getParentFragment() as SupportFragment).start(folderFragment)
            }
            R.id.folder_header_add -> {
                // activity!! throws if the fragment is not attached when the button is tapped.
                EditInfoPopup(fragment.activity!!)
                    .showEditInfo(CreateSheetAction(this), AlbumArtClickAction(this), ClearCoverAction(this))
            }
        }
    }
}
