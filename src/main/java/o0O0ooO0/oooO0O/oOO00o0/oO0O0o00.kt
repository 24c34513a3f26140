package o0O0ooO0.oooO0O.oOO00o0

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A fragment transaction on [manager]: fragments to add, show or remove, then committed. */
class oO0O0o00(manager: FragmentManager) {
    private val transaction = manager.beginTransaction()

    fun oo0Oo0OO(fragment: Fragment): oO0O0o00 {
        transaction.remove(fragment)
        return this
    }

    fun ooO0000o(containerViewId: Int, fragment: Fragment, tag: String?): oO0O0o00 {
        transaction.add(containerViewId, fragment, tag)
        return this
    }

    fun OO0000O(fragment: Fragment): oO0O0o00 {
        transaction.show(fragment)
        return this
    }

    fun oOOO00o() {
        transaction.commitAllowingStateLoss()
    }

    fun o0o000O0() {
        transaction.commit()
    }
}
