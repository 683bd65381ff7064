// Stand-in for SmartRefreshLayout's RefreshState: the states a refresh goes through; this stand-in
// does not drag, so it never changes state and names none.
package com.scwang.smartrefresh.layout.constant

enum class RefreshState
