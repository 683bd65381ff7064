/*
 * Handles child clicks in the ViewFolderFragment folder list. Each click builds a Folder from the
 * row's name, using the code 4396, and stores it as the fragment's current folder. Depending on
 * the view clicked, it then either opens a FolderFragment for that folder or prepares the
 * operation popup and fills in its header from the row's cover image and name text.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import musicplayer.mp3.audioplayer.coolplay.R

class FolderChildClickListener(private val fragment: ViewFolderFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Each row is a (folder name, directory path, song count) triple, as built by
        // ViewFolderFragment.
        val data = adapter.data[position] as Triple<String, String, Int>
        // Only the folder name is passed on. The row's directory path and song count are not used
        // here.
        val folder = Folder(data.first, 4396)
        fragment.currentFolder = folder

        when(view.id){
            R.id.viewfolder_container ->{
                fragment.start(FolderFragment.newInstance(fragment.currentFolder!!))
            }

            R.id.filter_folder_more->{
                // The popup is set up before the views are looked up. If the row's cover or name
                // view is missing, the method returns without binding the header.
                fragment.initOperationPop()
                val coverView =
                    (adapter.getViewByPosition(position, R.id.viewfolder_img) as? ImageView) ?: return
                val itemTextView =
                    (adapter.getViewByPosition(position, R.id.filter_folder_name) as? TextView) ?: return
                fragment.operationPop.bindHeader(
                    coverView.drawable,
                    fragment.currentFolder!!.name,
                    itemTextView.text.toString()
                )
            }
        }
    }
}
