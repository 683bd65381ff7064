package unnamed

/** The AndroidX pager adapter that keeps one fragment per page. */
typealias FragmentPageAdapter = androidx.fragment.app.FragmentPagerAdapter
