package app.route

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the page routed under a path from a fragment. */
object ActivityRouter {
    @JvmStatic
    fun route(fragment: Fragment, path: String) {
        ARouter.getInstance().build(path).navigation(fragment.requireContext())
    }
}
