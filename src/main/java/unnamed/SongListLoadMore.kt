package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/** Scrolling near the end of the song list loads its next page of 10. */
class SongListLoadMore(private val fragment: SongListFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.loadNextPage()
    }
}
