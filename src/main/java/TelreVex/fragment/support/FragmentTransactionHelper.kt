package TelreVex.fragment.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/** One transaction of a fragment manager: the steps are gathered and run on [commit]. */
class FragmentTransactionHelper(fragmentManager: FragmentManager) {
    private val transaction: FragmentTransaction = fragmentManager.beginTransaction()

    fun show(fragment: Fragment) {
        transaction.show(fragment)
    }

    fun replace(containerId: Int, fragment: Fragment, tag: String?) {
        transaction.replace(containerId, fragment, tag)
    }

    fun commit() {
        transaction.commitAllowingStateLoss()
    }
}
