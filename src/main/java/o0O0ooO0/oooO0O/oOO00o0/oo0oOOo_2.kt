package o0O0ooO0.oooO0O.oOO00o0

import androidx.fragment.app.FragmentManager

/** The fragment manager under the name its callers import. */
typealias oo0oOOo_2 = FragmentManager
