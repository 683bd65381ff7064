/*
 * Lists the songs grouped by the directory that holds them. After the view is created, loadFolders
 * builds one (directory name, directory path, song count) triple per group from SongListProvider,
 * binds a ViewFolderAdapter and attaches FolderChildClickListener. Each time the fragment becomes
 * visible again, onHiddenChanged rebuilds the same triples and replaces the adapter's data. The
 * operation and sheet callbacks do nothing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.app.App
import musicplayer.mp3.audioplayer.coolplay.main.adapter.ViewFolderAdapter

class ViewFolderFragment : SongOperationFragment() {
    /**
     * Set only in loadFolders. Reading it earlier, for example if onHiddenChanged runs before
     * onViewCreated, throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ViewFolderAdapter

    override fun onOperationSelected(title: String?, currentFolder: Folder?) {

    }

    override fun onSheetChanged() {
    }

    fun loadFolders(){
        val app = App.getInstance()
        val songList = SongListProvider(app).getAllSongs()
        // Songs grouped by the name of the directory that holds them
        val foldersMap = songList.groupBy {
            // For example, /sdcard/Music/Rock/a.mp3 gives /sdcard/Music/Rock and then Rock.
            // Directories with the same final name under different parents share one group.
            it.data.substringBeforeLast("/").substringAfterLast("/")
        }
        val folders = mutableListOf<Triple<String, String, Int>>()

        // The path comes from the group's first song, which gives a triple such as ("Rock",
        // "/sdcard/Music/Rock", 12).
        foldersMap.forEach { (folderName, songs) ->
            folders.add(Triple(folderName, songs[0].data.substringBeforeLast("/"), songs.size))
        }
        adapter = ViewFolderAdapter(folders)
        // requireView throws if there is no view yet, which is why this runs from onViewCreated.
        adapter.bindToRecyclerView(requireView().findViewById(R.id.folder_recycle))
        requireView().findViewById<RecyclerView>(R.id.folder_recycle).layoutManager =
            LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.folder_recycle).adapter = adapter

        adapter.setOnItemChildClickListener(FolderChildClickListener(this))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_folder, container, false)
    }

    /**
     * Repeats the grouping from loadFolders and swaps in the new list, so songs added or removed
     * while the fragment was hidden show up.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            val app = App.getInstance()
            val songList = SongListProvider(app).getAllSongs()
            val foldersMap = songList.groupBy {
                it.data.substringBeforeLast("/").substringAfterLast("/")
            }
            val folders = mutableListOf<Triple<String, String, Int>>()

            foldersMap.forEach { (folderName, songs) ->
                folders.add(Triple(folderName, songs[0].data.substringBeforeLast("/"), songs.size))
            }
            adapter.setNewData(folders)
        }
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFolders()
    }


}
