// Stand-in for SmartRefreshLayout's RefreshKernel: the handle a header gets on the layout's
// dragging; this stand-in does not drag, so it offers nothing.
package com.scwang.smartrefresh.layout.api

interface RefreshKernel
