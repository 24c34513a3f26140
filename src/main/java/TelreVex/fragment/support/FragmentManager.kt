package TelreVex.fragment.support

/** The fragment manager under the name its callers import. */
typealias FragmentManager = androidx.fragment.app.FragmentManager
