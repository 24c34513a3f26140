package o0O0ooO0.oooO0O.oOO00o0

import androidx.fragment.app.FragmentPagerAdapter

/** The fragment pager adapter under the name its callers import. */
typealias oo0O0OoO = FragmentPagerAdapter
