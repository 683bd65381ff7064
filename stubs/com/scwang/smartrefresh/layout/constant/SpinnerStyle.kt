// Stand-in for SmartRefreshLayout's SpinnerStyle: how a header moves while pulled (Translate: it
// slides in with the content).
package com.scwang.smartrefresh.layout.constant

enum class SpinnerStyle {
    Translate
}
