/*
 * When the adapter asks for more, advances the fragment's page by one and then calls
 * loadData(true).
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreListener(private val fragment: FilterFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.page += 1
        fragment.loadData(true)
    }
}
