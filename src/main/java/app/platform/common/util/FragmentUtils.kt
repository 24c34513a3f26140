package app.platform.common.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    /** Takes [fragment] off [fragmentManager] if it is there, also after the state was saved. */
    @JvmStatic
    fun safeRemoveFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (!fragment.isAdded || fragment.parentFragmentManager !== fragmentManager) return
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
