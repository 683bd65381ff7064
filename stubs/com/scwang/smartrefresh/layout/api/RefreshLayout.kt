// Stand-in for SmartRefreshLayout's RefreshLayout: the refresh layout as its headers see it, with the
// switches for pull-to-refresh and load-more.
package com.scwang.smartrefresh.layout.api

interface RefreshLayout {
    fun setEnableRefresh(enabled: Boolean): RefreshLayout

    fun setEnableLoadMore(enabled: Boolean): RefreshLayout
}
