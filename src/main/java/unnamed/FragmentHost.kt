package unnamed

/** The AndroidX fragment manager, under the name the pager adapters take it by. */
typealias FragmentHost = androidx.fragment.app.FragmentManager
