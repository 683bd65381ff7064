/*
 * Creates a FolderFragment whose arguments bundle holds the Folder as a Serializable under
 * "folder_name" plus the SHOWPLAYALL and SHOWTITLE flags; onDestroyView only calls through to
 * SongListFragment.
 */
package unnamed

import android.os.Bundle

open class FolderFragment :SongListFragment(){

    companion object {
        fun newInstance(folder: Folder,showTitle:Boolean = false, showPlayAll: Boolean = true): FolderFragment {
            val args = Bundle()
            args.putSerializable("folder_name", folder)
            val fragment = FolderFragment()
            args.putBoolean("SHOWPLAYALL", showPlayAll)
            args.putBoolean("SHOWTITLE", showTitle)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
