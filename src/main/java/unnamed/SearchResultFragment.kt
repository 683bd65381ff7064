/*
 * Shows a folder's songs. The folder and two display flags are passed as arguments. The fragment
 * subscribes to a title LiveData in a view model scoped to the activity, so a new title renames
 * the folder and reloads the first page. Views found by id are cached until the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders

class SearchResultFragment : FolderFragment() {
    var viewModel: TitleViewModel? = null

    companion object Factory {
        fun newInstance(folder: Folder,
                        showPlayAll: Boolean,
                        showTitle: Boolean): SearchResultFragment {
            val fragment = SearchResultFragment()
            val bundle = Bundle()
            bundle.putSerializable("folder_name", folder)
            bundle.putBoolean("SHOWPLAYALL", showPlayAll)
            bundle.putBoolean("SHOWTITLE", showTitle)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is scoped to the activity, so the title is shared with it. This throws if
        // the fragment is not attached.
        val viewModel = ViewModelProviders.of(activity!!).get(TitleViewModel::class.java)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.titleLiveData.observe(viewLifecycleOwner, FolderObserver(this))
        this.viewModel = viewModel
        super.onViewCreated(view, savedInstanceState)
    }

    var viewCache: HashMap<Int, View?>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are cleared here.
        clearViewCache()
    }

    override fun getCachedView(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache!![i]
        // A null lookup result is stored but looked up again on the next call. Without a view, the
        // method returns null.
        if (view == null) {
            val view1 = getView() ?: return null
            view = view1.findViewById<View>(i)
            viewCache!![i] = view
        }
        return view
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }
}
